/*
 * Pairs the given AppConfig with a new, empty HashMap of services, and exposes both as public
 * final fields.
 */
package app.registry;

import android.content.Context;

import config.AppConfig;

import java.util.HashMap;

public final class ServiceRegistry {
    public final HashMap services;
    public final AppConfig settings;

    public ServiceRegistry(Context context, AppConfig config) {
        this.services = new HashMap();
        this.settings = config;
    }
}
