/*
 * Registers a container bean whose instances come from a supplier, without a client proxy. The
 * constructor records the bean's types by walking up from the bean class through every superclass
 * and interface. create() calls the supplier each time, ignoring the creational context. get()
 * asks the active context of the bean's scope for the instance, and that context decides whether
 * to reuse one or call create().
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

/**
 * A bean of the container: typed as its class with all its supertypes, created once per scope
 * instance by its creator, and taken from the scope's active context (no client proxy).
 */
public class CreatorBean<T> implements InjectableBean<T> {

    /**
     * With the three-argument constructor this is the bean class's name;
     * Default_ComponentsProvider passes its own synthetic identifiers instead.
     */
    private final String identifier;
    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Supplier<T> creator;
    /**
     * Filled only in the constructor; duplicates collapse because it is a set.
     */
    private final Set<Type> types = new HashSet<>();

    public CreatorBean(Class<?> beanClass, Class<? extends Annotation> scope, Supplier<T> creator) {
        this(beanClass.getName(), beanClass, scope, creator);
    }

    public CreatorBean(String identifier, Class<?> beanClass, Class<? extends Annotation> scope, Supplier<T> creator) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.scope = scope;
        this.creator = creator;
        // Added up front so Object is present even for interfaces, whose getSuperclass() is null.
        types.add(Object.class);
        addTypes(beanClass);
    }

    /**
     * Walks the hierarchy depth first. A type already in the set stops the walk, so an interface
     * reached twice (a diamond) is expanded once. Example: for a class C extends B implements I,
     * the set becomes Object, C, B, B's supertypes and I.
     */
    private void addTypes(Class<?> type) {
        if (type != null && types.add(type)) {
            addTypes(type.getSuperclass());
            for (Class<?> superInterface : type.getInterfaces()) {
                addTypes(superInterface);
            }
        }
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Set<Type> getTypes() {
        // Returns the live set itself, so a caller that changes it changes the bean's types.
        return types;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return creator.get();
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // The scope must have an active context when this is called; for a request-scoped bean
        // that means inside a request.
        return Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
