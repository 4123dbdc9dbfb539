/*
 * Gson fills this class by matching JSON names to the private fields, which is why it has getters
 * only. A field missing from the JSON keeps its Java default, so keys reads null and convertLimit
 * and requiredStorage read 0.
 */
package com.zallario.file.converter.config;

/**
 * The application configuration downloaded from the config server (read by Gson): the service
 * keys, the free conversions per day and the free storage a conversion needs.
 */
public class AppConfig {

    private Keys keys;
    private int convertLimit;
    /** Bytes. */
    private long requiredStorage;

    public Keys getKeys() {
        return keys;
    }

    public int getConvertLimit() {
        return convertLimit;
    }

    public long getRequiredStorage() {
        return requiredStorage;
    }

    /**
     * A null keys object makes AppConfigService report failure.
     */
    public static class Keys {
        private String zamzarKey;
        private String cloudConvertKeyV2;
        private String cloudConvertKey;

        public String getZamzarKey() {
            return zamzarKey;
        }

        public String getCloudConvertKeyV2() {
            return cloudConvertKeyV2;
        }

        public String getCloudConvertKey() {
            return cloudConvertKey;
        }
    }
}
