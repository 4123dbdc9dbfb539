// Stand-in for the maker's billing library (com.zenvafen.billing): the service-account credentials of the
// subscription-verification API. No credentials exist in this build; the stand-in carries none.
package com.zenvafen.billing.googleaccountapi

class GoogleCredentials
