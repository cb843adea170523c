/*
 * Builds the set of URL paths for the bundled static files at startup, passes it to
 * StaticResourcesRecorder.start, and stores the result in the shared StartupContext under
 * "proxykey95" for later tasks. deploy names the current step, then hands a fresh four-slot
 * argument array to deploy_0. deploy_0 puts the recorder in slot 0, puts the path set in slots 2
 * and 3, and makes the start call. The set holds fonts, images, health page assets, and the app
 * bundle with its source map, each as an absolute path that begins with a slash.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.HashSet;

/**
 * Implements StartupTask so the startup sequence can call deploy with the shared context. The
 * class has no fields, so each deploy call builds the recorder and the path set from scratch.
 */
public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    /**
     * Sets the step name before any work, so the context shows which step is running while
     * deploy_0 executes. The array length of four must exceed index 3, the highest slot deploy_0
     * writes, or that write throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void deploy(StartupContext phase) {
        phase.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(phase, new Object[4]);
    }

    /**
     * Callers must pass an array of at least four elements. Slot 1 is never touched here, and
     * slots 0, 2 and 3 are overwritten whatever they held before.
     */
    public void deploy_0(StartupContext phase, Object[] proxyArgs) {
        proxyArgs[0] = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder();
        // A HashSet keeps one copy of each path and has no order. The order of the adds below
        // therefore means nothing, and adding the same path twice leaves the set as it was. A
        // .woff file and its .woff2 counterpart count as two distinct paths.
        proxyArgs[2] = new HashSet();
        // Slot 2 and this local refer to the same set, so every add below is also visible through
        // the array.
        HashSet resourcePaths = (HashSet) proxyArgs[2];
        ((Collection) resourcePaths).add("/fonts/overpass-mono-semibold.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-bold-italic.woff");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-Medium.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatDisplay-Regular.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-bold-italic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-light-italic.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-extralight-italic.woff");
        ((Collection) resourcePaths).add("/images/pfbg_768.jpg");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-Regular.woff2");
        ((Collection) resourcePaths).add("/images/kogitoLogo.svg");
        ((Collection) resourcePaths).add("/fonts/RedHatDisplay-Bold.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-light.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-extralight-italic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-semibold.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-semibold.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-italic.woff2");
        ((Collection) resourcePaths).add("/health-ui/favicon.ico");
        ((Collection) resourcePaths).add("/fonts/overpass-bold.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-semibold-italic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-thin-italic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-heavy.woff2");
        ((Collection) resourcePaths).add("/health-ui/");
        ((Collection) resourcePaths).add("/fonts/RedHatMonoVF.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatDisplay-Medium.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-italic.woff");
        ((Collection) resourcePaths).add("/health-ui/settings.png");
        ((Collection) resourcePaths).add("/health-ui/logo.png");
        ((Collection) resourcePaths).add("/fonts/overpass-extrabold.woff2");
        ((Collection) resourcePaths).add("/health-ui/healthui.js");
        ((Collection) resourcePaths).add("/fonts/RedHatDisplay-Bold.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-extrabold-italic.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-mono-regular.woff");
        ((Collection) resourcePaths).add("/images/pfbg_576@2x.jpg");
        ((Collection) resourcePaths).add("/health-ui/jquery.min.js");
        ((Collection) resourcePaths).add("/fonts/RedHatText-Medium.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-light-italic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-mono-light.woff");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-Italic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-extralight.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-extrabold-italic.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-Light.woff2");
        ((Collection) resourcePaths).add("/health-ui/style.css");
        ((Collection) resourcePaths).add("/app.bundle.js.map");
        ((Collection) resourcePaths).add("/health-ui/refresh.png");
        ((Collection) resourcePaths).add("/fonts/overpass-mono-bold.woff");
        ((Collection) resourcePaths).add("/health-ui/bootstrap.min.js");
        ((Collection) resourcePaths).add("/images/pfbg_768@2x.jpg");
        ((Collection) resourcePaths).add("/fonts/overpass-mono-semibold.woff");
        ((Collection) resourcePaths).add("/images/user.svg");
        ((Collection) resourcePaths).add("/images/rightArrow.svg");
        ((Collection) resourcePaths).add("/fonts/overpass-mono-bold.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-Bold.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMonoVF-Italic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-extralight.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-heavy.woff");
        ((Collection) resourcePaths).add("/images/pfbg_576.jpg");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-LightItalic.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-thin.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatDisplay-Medium.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-thin-italic.woff");
        ((Collection) resourcePaths).add("/images/pfbg_2000.jpg");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMonoVF.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-semibold-italic.woff");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-MediumItalic.woff2");
        ((Collection) resourcePaths).add("/images/pfbg_992@2x.jpg");
        ((Collection) resourcePaths).add("/fonts/RedHatText-Medium.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-regular.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-heavy-italic.woff2");
        ((Collection) resourcePaths).add("/health-ui/index.html");
        ((Collection) resourcePaths).add("/fonts/pficon.woff2");
        ((Collection) resourcePaths).add("/images/leftArrow.svg");
        ((Collection) resourcePaths).add("/fonts/overpass-bold.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-mono-light.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatText-Regular.woff");
        ((Collection) resourcePaths).add("/fonts/pficon.woff");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono-BoldItalic.woff2");
        ((Collection) resourcePaths).add("/health-ui/bootstrap.min.css");
        ((Collection) resourcePaths).add("/fonts/overpass-extrabold.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-thin.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-heavy-italic.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-regular.woff");
        ((Collection) resourcePaths).add("/svgs/kogitoLogo.svg");
        ((Collection) resourcePaths).add("/fonts/RedHatDisplay-Regular.woff");
        ((Collection) resourcePaths).add("/fonts/overpass-mono-regular.woff2");
        ((Collection) resourcePaths).add("/fonts/RedHatText-Regular.woff2");
        ((Collection) resourcePaths).add("/fonts/overpass-light.woff");
        ((Collection) resourcePaths).add("/app.bundle.js");
        ((Collection) resourcePaths).add("/fonts/RedHatMono/RedHatMono.css");
        // Slot 3 gets the set only after every add has run, so it holds the complete path list.
        proxyArgs[3] = resourcePaths;
        // start gets the finished set, and its return value is published under "proxykey95". Any
        // task that reads that key must run after this one.
        phase.putValue(
                "proxykey95",
                ((io.quarkus.vertx.http.runtime.StaticResourcesRecorder) proxyArgs[0]).start(resourcePaths));
    }
}
