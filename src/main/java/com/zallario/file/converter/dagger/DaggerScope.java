/*
 * Groups four javax.inject scope annotations; bindings and a component marked with the same one
 * share a single instance for that component's lifetime.
 */
package com.zallario.file.converter.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Has no state, so it only namespaces the annotations, used as DaggerScope.HomeScope and so on.
 */
public class DaggerScope {

    /**
     * All four
     * scopes keep runtime retention.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ApplicationScope {

    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityScope {

    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface FolderScope {

    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface HomeScope {

    }

}
