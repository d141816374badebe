/*
 * Loads the bundled properties file from the classpath on the first get, then answers every key
 * from that same Properties object.
 */
package com.zendaro.android.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings file shipped with the app, zendaro.properties: server URLs and the catalog API's
 * credentials.
 */
public class ServiceSettings {

    private static Properties properties;

    /**
     * synchronized, so two threads calling first cannot both load; an absent key returns null.
     */
    public static synchronized String get(String key) {
        if (properties == null) {
            properties = new Properties();
            try {
                InputStream in = ServiceSettings.class.getResourceAsStream("/zendaro.properties");
                properties.load(in);
                in.close();
            } catch (IOException e) {
                // A read error becomes an unchecked IllegalStateException, so callers need no
                // catch block.
                throw new IllegalStateException("zendaro.properties cannot be read", e);
            }
        }
        return properties.getProperty(key);
    }
}
