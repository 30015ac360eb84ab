/*
 * Game activity that sets up the engine, look-and-feel constants, ads and analytics, then loads
 * textures, the dictionary and sounds into the shared AssetManager. Each asset goes under a string
 * key that game code looks up later, such as the "bg_img" background. LAF.init runs inside
 * onCreateEngineOptions, and the LAF.mInt and mFloat sizes used later in this file depend on it.
 * assetsToLoad reports progress at fixed checkpoints, and the dictionary load fills the span from
 * 50 to 86. The three scene factories build the same TitleScene class and differ only in its mode.
 */
package com.bravanor.wordsquare.ui.activity;

import com.bravanor.andengine.AssetManager;
import com.bravanor.andengine.constants.LAF;
import com.bravanor.andengine.entity.scene.BaseTitleScene;
import com.bravanor.andengine.ui.activity.BravanorGameActivity;
import com.bravanor.andengine.util.Options;
import com.bravanor.play.ads.AdManager;
import com.bravanor.play.analytics.AnalyticsManager;
import com.bravanor.wordsquare.R;
import com.bravanor.wordsquare.game.TitleScene;
import com.bravanor.wordsquare.game.constants.Consts;
import com.bravanor.wordsquare.game.constants.Option;
import com.bravanor.wordsquare.game.entity.BarEntity;
import com.bravanor.wordsquare.game.entity.TileSprite;
import com.bravanor.wordsquare.game.util.Dict;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.IGameInterface;
import org.andengine.util.progress.IProgressListener;

public class MainActivity extends BravanorGameActivity {
    private static final String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";
    private static final String GAME_ID = "and_wordsquare";
    /**
     * These keywords and the ad unit id are handed to AdManager in createAdManager.
     */
    private static final String[] KEYWORDS = {"word", "search", "game", "puzzle", "brain", "spell", "scrabble", "english", "android", "free"};

    /**
     * The no-argument form passes free as true and a null status, while the two subclasses pass
     * false and an explicit Boolean.
     */
    public MainActivity() {
        this(true, null);
    }

    /**
     * Analytics is set up at construction, before any engine or scene callback runs.
     */
    public MainActivity(boolean free, Boolean freeStatus) {
        super("com.bravanor.wordsquare", GAME_ID, free, freeStatus, "wordsquare_pro");
        AnalyticsManager.init(this, "UA-00000000-0");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.rendersurfaceview;
    }

    @Override
    protected int getAdViewId() {
        return R.id.adview;
    }

    @Override
    public Scene createLoadErrorScene() {
        return new TitleScene(BaseTitleScene.TitleMode.LoadError);
    }

    /**
     * The param argument is ignored; the menu scene is built the same way every time.
     */
    @Override
    public Scene createTitleScene(Object param) {
        return new TitleScene(BaseTitleScene.TitleMode.Menu);
    }

    @Override
    public Scene createLoadingScene() {
        return new TitleScene(BaseTitleScene.TitleMode.Loading);
    }

    @Override
    public AdManager createAdManager() {
        return new AdManager(this, R.id.adview, R.id.fakeadview, interstitialAdUnitId, KEYWORDS);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        // Runs first so that LAF scaling and colours are set before the base class builds the
        // camera and options.
        this.initMyEngineStaticResources();

        EngineOptions engineOptions = this.initCameraAndEngineOptions(1.5f);

        // The engine creates its sound manager only when sound is requested, and assetsToLoad
        // needs that manager to create its sounds.
        engineOptions.getAudioOptions().setNeedsSound(true);

        return engineOptions;
    }

    @Override
    public final Engine onCreateEngine(final EngineOptions pEngineOptions) {
        // Caps the engine's update rate at Consts.FPS.
        return new LimitedFPSEngine(pEngineOptions, Consts.FPS);
    }

    @Override
    public final void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        this.loadSystemFont("gui_std", LAF.FONT_GUI_STD_H, false);
        this.loadSystemFont("gui_menu", LAF.FONT_GUI_MENU_H, true);
        this.loadSystemFont("gui_title", LAF.FONT_GUI_TITLE_H, true);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    protected void assetsToLoad(IProgressListener pProgressListener) throws Exception {
        // Background
        {
            // The base paths must be set before createFromAsset, so that "bg.png" resolves as
            // gfx/bg.png.
            SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            // A plain, non-buildable atlas: the background sits at 0,0 and must fit within 480 by
            // 960.
            BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 480, 960, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

            ITextureRegion bgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "bg.png", 0, 0);

            AssetManager.getInst().putTextureRegion("bg_img", bgTextureRegion);

            // The region is registered before the upload, but it is only drawable once the atlas
            // texture is loaded.
            this.mEngine.getTextureManager().loadTexture(bitmapTextureAtlas);
        }

        // Mid bar
        {
            // The atlas is exactly four SW-by-SH regions tall, so the four bar pieces below fill
            // it completely.
            BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), BarEntity.SW, BarEntity.SH * 4, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

            ITextureRegion tr;

            tr = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "bar_border_cap.svg", BarEntity.SW, BarEntity.SH);
            AssetManager.getInst().putTextureRegion("bar_border_cap", tr);

            tr = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "bar_border_mid.svg", BarEntity.SW, BarEntity.SH);
            AssetManager.getInst().putTextureRegion("bar_border_mid", tr);

            tr = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "bar_cap.svg", BarEntity.SW, BarEntity.SH);
            AssetManager.getInst().putTextureRegion("bar_cap", tr);

            tr = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "bar_mid.svg", BarEntity.SW, BarEntity.SH);
            AssetManager.getInst().putTextureRegion("bar_mid", tr);

            // Build packs the regions with zero spacing and padding, which lets the four pieces
            // fit the exact atlas size, and it must run before loadTexture.
            bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));

            this.mEngine.getTextureManager().loadTexture(bitmapTextureAtlas);
        }

        // tiles
        {
            // Two tile images placed side by side need a 2*SIZE by SIZE atlas.
            BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), TileSprite.SIZE * 2, TileSprite.SIZE, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

            ITextureRegion tr;

            tr = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "tile.svg", TileSprite.SIZE, TileSprite.SIZE);
            AssetManager.getInst().putTextureRegion("tile", tr);

            tr = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "tile_sel.svg", TileSprite.SIZE, TileSprite.SIZE);
            AssetManager.getInst().putTextureRegion("tile_sel", tr);

            bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));

            this.mEngine.getTextureManager().loadTexture(bitmapTextureAtlas);
        }

        // Fixed progress checkpoints: 40, 50, 86 and 90. The CSW list reports up to 86.
        pProgressListener.onProgressChanged(40);

        {
            // The atlas is sized to the one scaled 128-unit region it holds.
            BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), LAF.mInt(128), LAF.mInt(128), TextureOptions.BILINEAR_PREMULTIPLYALPHA);

            ITextureRegion tr;

            tr = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, "buy_probg.svg", LAF.mInt(128), LAF.mInt(128));
            AssetManager.getInst().putTextureRegion("buy_probg", tr);

            bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));

            this.mEngine.getTextureManager().loadTexture(bitmapTextureAtlas);
        }

        pProgressListener.onProgressChanged(50);

        {
            // The word list option defaults to CSW. Unknown values also fall back to CSW inside
            // Dict.
            int dictType = Options.getInst().getOptionAsInt(Option.WORD_LIST, Dict.DICT_CSW);
            // Progress starts at 50 and rises one step per 1186 words, so CSW reaches 86 while NWL
            // stops at 76 before the fixed 86 report below.
            Dict.inst().cacheDict((short) dictType, 50, pProgressListener);
        }

        // Reported whichever list loaded, so progress is the same from this point on.
        pProgressListener.onProgressChanged(86);

        // sound

        SoundFactory.setAssetBasePath("sfx/");

        {
            Sound sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "toy_wooden_bricks_in_fabric_bag_movement_002.mp3");
            // Each sound is stored under a short key that the game uses, such as "tile", "select"
            // or "pass", not the file name.
            AssetManager.getInst().putSound("tile", sound);
        }

        {
            Sound sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "multimedia_button_click_004.mp3");
            AssetManager.getInst().putSound("select", sound);
        }

        {
            Sound sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "multimedia_button_click_029.mp3");
            AssetManager.getInst().putSound("button", sound);
        }

        {
            Sound sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "correct_sound.mp3");
            AssetManager.getInst().putSound("pass", sound);
        }

        {
            Sound sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "incorrect_sound.mp3");
            AssetManager.getInst().putSound("fail", sound);
        }

        {
            Sound sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "fireworks_multiple_explosions_with_fizz_003.mp3");
            AssetManager.getInst().putSound("bonus", sound);
        }

        {
            Sound sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "toy_musical_shaker_005.mp3");
            AssetManager.getInst().putSound("find", sound);
        }

        pProgressListener.onProgressChanged(90);
    }

    private void initMyEngineStaticResources() {

        // Must come before the LAF.mFloat calls below, since they scale by the factor this sets.
        LAF.init(getScreenVerticalWidth());

        LAF.TEXT_COLOR = new float[]{.89f, .89f, .89f};
        LAF.TEXT_HI_COLOR = new float[]{1f, 1f, 1f};
        LAF.TEXT_REL_COLOR = new float[]{.95f, .95f, .1f};

        LAF.MENU_COLOR = new float[]{1f, 1f, 1f};
        LAF.TITLE_COLOR = new float[]{1f, 1f, 1f};

        LAF.COPY_COLOR = new float[]{.1f, .1f, .1f};

        LAF.CHECK_COLOR = new float[]{.2f, .8f, .2f};

        {
            LAF.BAND_COLOR = new float[]{.3f, .8f, .8f};
            LAF.BAND_ALPHA = 0.3f;
        }

        {
            LAF.BUTTON_COLOR = new float[]{.21f, .21f, .21f};
            LAF.BUTTON_TEXT_COLOR = new float[]{.82f, .82f, .82f};
            LAF.BUTTON_ALPHA = 1f;

            LAF.BUTTON_SEL_COLOR = new float[]{.4f, .4f, .4f};
            LAF.BUTTON_SEL_ALPHA = 1f;
        }

        {
	        // The button line thickness is scaled like every other size here.
	        LAF.BUTTON_STYLE = LAF.ButtonStyle.Highlights;
            LAF.BUTTON_LINE_T = LAF.mFloat(1);
        }

        // Only screens reported as NotLong get tighter padding and shorter buttons; other lengths
        // keep the LAF defaults.
        if (getScreenLength() == ScreenLength.NotLong) {
            LAF.PAD_Y = LAF.mFloat(6f);
            LAF.BUTTON_HEIGHT = LAF.mFloat(44);
            LAF.BUTTON_TEXT_OFF_Y = LAF.mFloat(10f);
        }

    }

}
