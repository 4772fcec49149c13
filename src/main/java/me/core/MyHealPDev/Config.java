/*
 * Holds one shared data.yml store in the plugin's data folder, reached through getInstance. load
 * must run before getData or saveData, as both use the file and configuration it sets.
 */
package me.core.MyHealPDev;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {


    private static final Config instance = new Config();
    private File file;
    private FileConfiguration data;


    public static Config getInstance()
    {
        return instance;
    }


    public void load(Main plugin)
    {
        plugin.getDataFolder().mkdirs();
        file = new File(plugin.getDataFolder(),"data.yml");
        data = YamlConfiguration.loadConfiguration(file);
    }


    public FileConfiguration getData()
    {
        return data;
    }


    public void saveData()
    {
        try
        {
            data.save(file);
        }
        catch(IOException e)
        {
            // A failed write is only printed, so callers cannot tell that the data was not saved.
            e.printStackTrace();
        }
    }
}
