/*
 * Stores loaded texture regions, fonts and sounds in three maps, reached through one shared
 * instance that is created on first use. Other code stores assets with the put methods and fetches
 * them by key, and play sounds one only while the sfx option allows it.
 */
package com.bravanor.andengine;

import com.bravanor.andengine.util.Options;

import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

import java.util.HashMap;

/**
 * Loaded texture regions, fonts and sounds, each by its key.
 */
public class AssetManager {
    /**
     * Created by the first getInst call and kept for the rest of the process.
     */
    private static AssetManager inst = null;

    /**
     * Each kind has its own map, so one key may name a texture, a font and a sound at once;
     * putting a key again replaces the earlier asset.
     */
    private final HashMap<String, ITextureRegion> textureRegions = new HashMap<String, ITextureRegion>();
    private final HashMap<String, Font> fonts = new HashMap<String, Font>();
    private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();

    public static AssetManager getInst() {
        if (inst == null) {
            inst = new AssetManager();
        }
        return inst;
    }

    public void putTextureRegion(String key, ITextureRegion region) {
        textureRegions.put(key, region);
    }

    public ITextureRegion getTextureRegion(String key) {
        return textureRegions.get(key);
    }

    public void putFont(String key, Font font) {
        fonts.put(key, font);
    }

    public Font getFont(String key) {
        return fonts.get(key);
    }

    public void putSound(String key, Sound sound) {
        sounds.put(key, sound);
    }

    public Sound getSound(String key) {
        return sounds.get(key);
    }

    /**
     * Plays the sound only while the "sfx" option is on, which is the default.
     */
    public void play(String key) {
        if (Options.getInst().getOptionAsBool("sfx", true)) {
            sounds.get(key).play();
        }
    }
}
