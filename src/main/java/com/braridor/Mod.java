/*
 * Registers an entry point whose onInitialize does nothing and exposes a shared logger named mod
 * through getLogger.
 */
package com.braridor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Mod implements ModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("mod");

    @Override
    public void onInitialize()
    {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
