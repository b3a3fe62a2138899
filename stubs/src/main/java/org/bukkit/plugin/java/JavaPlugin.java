// Stands in for Bukkit's Java plug-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private ConfigurationSection config;

    @Override
    public String getName() {
        return new Yaml().<Map<?, ?>>load(getClass().getClassLoader().getResourceAsStream("plugin.yml")).get("name").toString();
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile())) {
                Files.createDirectories(configFile().getParent());
                Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Unlike Bukkit, a missing file throws here, and the jar's config.yml is not applied as
     * defaults.
     */
    public ConfigurationSection getConfig() {
        try {
            if (config == null) {
                config = new ConfigurationSection(new Yaml().load(Files.readString(configFile())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }

    private Path configFile() {
        return Path.of("plugins", getName(), "config.yml");
    }

}
