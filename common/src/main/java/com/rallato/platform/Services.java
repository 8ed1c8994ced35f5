/*
 * Loads the first Platform implementation on the classpath; if none is found, the class fails to
 * initialise on first use.
 */
package com.rallato.platform;

import java.util.ServiceLoader;

public final class Services {
    public static final Platform PLATFORM = ServiceLoader.load(Platform.class).findFirst().orElseThrow();
}
