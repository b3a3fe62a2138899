// Stands in for a Bukkit configuration section.
package org.bukkit.configuration;

import java.util.Map;

public class ConfigurationSection {

    private final Map<?, ?> values;

    public ConfigurationSection(Map<?, ?> values) {
        this.values = values;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return new ConfigurationSection((Map<?, ?>) values.get(path));
    }

    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean value ? value : def;
    }

    /**
     * Bukkit's getString returns any value's toString; a non-String here throws.
     */
    public String getString(String path) {
        return (String) values.get(path);
    }

}
