/*
 * Supplies three application-scoped objects. The billing client is built from the credentials
 * binding below, so within one component both share a single GoogleCredentials.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.zallario.file.converter.dagger.DaggerScope;
import com.zallario.file.converter.util.FileUtil;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    /**
     * The Context parameter is met by ApplicationModuleKt's providesContext binding in the same
     * graph.
     */
    @Provides
    @DaggerScope.ApplicationScope
    FileUtil provideFileUtil(Context context) {
        return new FileUtil(context);
    }

    @Provides
    @DaggerScope.ApplicationScope
    GoogleCredentials provideGoogleCredentials() {
        return new GoogleCredentials();
    }

    @Provides
    @DaggerScope.ApplicationScope
    BillingApiClient provideBillingApiClient(GoogleCredentials googleCredentials) {
        return new BillingApiClient(googleCredentials);
    }
}
