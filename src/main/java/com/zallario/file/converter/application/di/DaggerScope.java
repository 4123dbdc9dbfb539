package com.zallario.file.converter.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

public class DaggerScope {

    /**
     * ApplicationScope is package-private, so only code in this package can apply it. All four
     * scopes keep runtime retention.
     */
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface ApplicationScope {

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
