/*
 * Initializes the Qute template context. A QuteRecorder receives value resolver class names,
 * template names, a map of names to template lists and two empty lists, and the context it returns
 * is stored under proxykey79. Every collection is built here from literals and nothing is read
 * from the StartupContext. Each collection sits in one methodArgs slot and is copied to a typed
 * alias in the next slot. createContext reads the aliases in slots 3, 5, 7, 11 and 13.
 */
package io.quarkus.deployment.steps;

public class QuteProcessor$initialize583145651 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("QuteProcessor.initialize");
        java.lang.Object[] methodArgs = new java.lang.Object[14];
        deploy_0(context, methodArgs);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] methodArgs) {

        methodArgs[0] = new io.quarkus.qute.runtime.QuteRecorder();
        // The capacity of 21 equals the number of resolver names added below, so the list never
        // has to grow while it is filled. An ArrayList grows past its initial capacity, so adding
        // a name needs no change to this number.
        methodArgs[2] = new java.util.ArrayList(21);
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_takeLast_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_657afe9a25009c92a9bdafe71a002284cc5c15d2");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Namespace_Extension_ValueResolver_714eea0f4c980736bde0065fe73f573487f08e3a_5");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.Object_ValueResolver");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_take_61a55da54cd4263e9dff1c28f2ed031026e30ccf");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_6");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_7");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_2");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_20fff29d757fefef0946b2d3432680c31e8cb1e1");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_reversed_c79dcd7e0c0c2e87acbcdb6425088ca1593854ca");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolver_dfba7aade0868074c2861c98e2a9a92f3178a51b_5");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_0e0c8527d491c736ae8021d28078331a20315a36");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Extension_ValueResolver_fmtInstance_6f657fb2a556a9885d398f282d9ed1dab1b37921");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_751439945e2ab1b1668ce644124b107cc3b9867b");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.TimeTemplateExtensions_Extension_ValueResolver_format_9d2fa65ff1dc33288b60815fc775a809a8f911d2");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.StringTemplateExtensions_Namespace_Extension_ValueResolver_3442496b96dd01591a8cd44b1eec1368ab728aba_3");
        ((java.util.ArrayList) methodArgs[2])
                .add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_bc0571c57a00283edd7750dce31b35b7894dab35");
        methodArgs[3] = (java.util.ArrayList<java.lang.String>) methodArgs[2];
        // A second list, with capacity 1 and the single entry index.html, becomes the second
        // createContext argument.
        methodArgs[4] = new java.util.ArrayList(1);
        ((java.util.ArrayList) methodArgs[4]).add("index.html");
        methodArgs[5] = (java.util.ArrayList<java.lang.String>) methodArgs[4];
        // This empty list becomes the third createContext argument.
        methodArgs[6] = new java.util.ArrayList();
        methodArgs[7] = (java.util.ArrayList<java.lang.String>) methodArgs[6];
        // The map in slot 10 gets one entry: index mapped to a separate list that also holds
        // index.html. That list is a different ArrayList instance from the one in slot 4, so
        // changing one leaves the other unchanged.
        methodArgs[10] = new java.util.HashMap();
        methodArgs[8] = new java.util.ArrayList();
        ((java.util.ArrayList) methodArgs[8]).add("index.html");
        methodArgs[9] = (java.util.ArrayList<java.lang.String>) methodArgs[8];
        ((java.util.HashMap<java.lang.String, java.util.List<java.lang.String>>) methodArgs[10])
                .put(
                        "index",
                        (java.util.ArrayList<java.lang.String>) methodArgs[9]);
        methodArgs[11] = (java.util.HashMap<java.lang.String, java.util.List<java.lang.String>>) methodArgs[10];
        // This empty list becomes the last createContext argument.
        methodArgs[12] = new java.util.ArrayList();
        methodArgs[13] = (java.util.ArrayList<java.lang.String>) methodArgs[12];
        // The arguments are, in order, the resolver names from slot 3, the index.html list from
        // slot 5, the empty list from slot 7, the map from slot 11 and the empty list from slot
        // 13. Swapping two List arguments still compiles but passes the wrong data.
        context.putValue(
                "proxykey79",
                ((io.quarkus.qute.runtime.QuteRecorder) methodArgs[0])
                        .createContext(
                                (java.util.List<java.lang.String>) methodArgs[3],
                                (java.util.List<java.lang.String>) methodArgs[5],
                                (java.util.List<java.lang.String>) methodArgs[7],
                                (java.util.Map) methodArgs[11],
                                (java.util.List<java.lang.String>) methodArgs[13]));
    }

}
