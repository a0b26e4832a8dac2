/*
 * Wallpaper service that configures the engine, loads the sprite atlas, and builds the scene from
 * static component objects. Because these components are static, other classes reach them
 * directly, along with tickSpeed, orientation, textureRegions, touchAction and scene. onLoadScene
 * relies on textureRegions having been filled by onLoadResources, since components fetch regions
 * by fixed index. onResume re-reads the hour and orientation, recomputes design size and scale,
 * and has each component redo its layout.
 */
package com.brimero.polarbear;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.brimero.engine.core.Engine;
import com.brimero.engine.core.camera.Viewport;
import com.brimero.engine.core.options.EngineOptions;
import com.brimero.engine.core.options.Orientation;
import com.brimero.engine.core.options.resolution.RatioResolutionPolicy;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.util.Camera;
import com.brimero.engine.graphics.texture.Texture;
import com.brimero.engine.graphics.texture.TextureOptions;
import com.brimero.engine.graphics.texture.region.TextureRegion;
import com.brimero.engine.graphics.texture.source.AssetTextureSource;
import com.brimero.lwextensiongls1.BaseLiveWallpaperService;

import java.util.ArrayList;
import java.util.Calendar;

public class LiveWallpaper extends BaseLiveWallpaperService
{
	static int screenWidth = 0;
	static int screenHeight = 0;
	static float scaleX = 0;
	static float scaleY = 0;
	public static int designWidth = 480;
	public static int designHeight = 800;
	/**
	 * Per-update step that every timer in the bear logic adds. Because it comes from the float
	 * 0.1f, the stored double is slightly above 0.1.
	 */
	static double tickSpeed = 0.1f;
	static int orientation = 0; // 0 portrait, 1 landscape
	static int hourOfDay = 0;
	static double deltaTime;
	static float touchX, touchY;
	static String touchAction = "none";

	public static String versionName;

	static Camera mCamera;

	/**
	 * Entry i is built from the i-th region listed in bear.txt. The fixed get(n) calls in the
	 * components depend on that order.
	 */
	static ArrayList<TextureRegion> textureRegions = new ArrayList<TextureRegion>();

	static BackdropLayer backdropLayer = new BackdropLayer();
	static GameState bearState = new GameState();
	static BottomTiles bottomTiles = new BottomTiles();
	static StateAnimator stateAnimator = new StateAnimator();
	static WobbleAnimator wobbleAnimator = new WobbleAnimator();
	static PolarBearActor polarBear = new PolarBearActor();
	static ObstacleSpawner obstacleSpawner = new ObstacleSpawner();
	static OptionsPanel optionsPanel = new OptionsPanel();
	static ObstacleSystem obstacleSystem = new ObstacleSystem();
	static ParticleSystem snowEffect = new ParticleSystem();
	static SceneController sceneLayers = new SceneController();
	static FallingBall fallingBall = new FallingBall();
	static BlinkingSign blinkingSign = new BlinkingSign();
	static BubbleSystem xmasLightsLayer = new BubbleSystem();
	static AccessorySprites accessories = new AccessorySprites();

	public static Scene scene;

	private Texture atlas;
	
	long lastFrameTime = System.currentTimeMillis();
	
	private SpriteRegionLoader tiles = new SpriteRegionLoader();
			
	FishManager fishing = new FishManager();

	// =============================================
	// METHODS
	// =============================================
	@Override
	public com.brimero.engine.core.Engine onLoadEngine()
	{
		// If the package lookup fails, versionName stays null and only a log line is written.
		try
		{
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Log.v(">>>>>>>>>>>>", e.getMessage());
		}

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		// Design units per screen pixel. For example, 480 design width on a 1080-pixel screen
		// gives about 0.444.
		scaleX = (float) designWidth / (float) screenWidth;
		scaleY = (float) designHeight / (float) screenHeight;

		Viewport viewport = new Viewport(0, 0, designWidth, designHeight);

		// The engine starts in portrait with a 480x800 design viewport. onResume later swaps these
		// values for landscape.
		EngineOptions engineConfig = new EngineOptions(true, Orientation.PORTRAIT, new RatioResolutionPolicy(designWidth, designHeight), viewport).setNeedsSound(true).setNeedsMusic(true);
		engineConfig.getRenderOptions().disableExtensionVertexBufferObjects();

		return new com.brimero.engine.core.Engine(engineConfig);
	}

	/**
	 * Starts the Settings activity. FLAG_ACTIVITY_NEW_TASK is needed because a service, not an
	 * activity, starts it.
	 */
	public void openSettings(Class<?> cls)
	{
		Intent intent = new Intent(getBaseContext(), Settings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * The atlas is 1024x1024, so every region listed in bear.txt must fit inside it.
	 */
	@Override
	public void onLoadResources()
	{
		atlas = new Texture(1024, 1024, TextureOptions.DEFAULT);
		
		this.tiles.load(this, "bear.txt");
		
		atlas.addTextureSource(new AssetTextureSource(this, "bear.png"), 0, 0);
		
		mEngine.getTextureManager().loadTexture(atlas);

		// One TextureRegion is appended per loaded entry, keeping the same order and indices.
		for (int i = 0; i < tiles.size(); i++)
		{
			SpriteRegion s = tiles.get(i);
			textureRegions.add(new TextureRegion(atlas, s.x, s.y, s.width, s.height));
		}
	}

	@Override
	public Scene onLoadScene()
	{
		mCamera = new Camera();
		mEngine.registerUpdateHandler(mCamera);
		mEngine.registerUpdateHandler(new GameLoopListener(this));
		
		// The scene has five layers, indexed 0-4. FishManager attaches its sprites to index 4.
		scene = new Scene(5);
		
		backdropLayer.attachTo(scene);

		sceneLayers.attach(scene);

		bottomTiles.init(scene);

		stateAnimator.init(scene);

		wobbleAnimator.init(scene);
		polarBear.createSprites(scene);

		obstacleSpawner.init(scene);

		optionsPanel.init(scene);
		obstacleSystem.attach(scene);
		snowEffect.initialize(scene);
		fallingBall.attach(scene);
		// accessories.init attaches sprites to layers owned by stateAnimator and sceneLayers,
		// which are initialised earlier in this sequence.
		accessories.init(scene);
		
		blinkingSign.init(scene);
				
		xmasLightsLayer.attach(scene);
		
		fishing.init(scene);
		 
		// After touch registration, the stored preferences are read into Settings, from the same
		// file name the Settings screen uses.
		registerTouchListener(scene);

		// READ SETTINGS
		Settings.readSettings(getSharedPreferences("polarbearpreffile101", Context.MODE_PRIVATE));

		// INIT VALUES
		GameState.state = 0;
		// These static fields keep their values from any earlier scene in the same process, so
		// they are reset for the new one.
		GameState.sequenceActive = false;

		// REFRESH EVERYTHING
		accessories.update();
		// This refresh mirrors what Settings.onPause does, so the freshly read preferences take
		// effect right away.
		snowEffect.setVisible(Settings.snowEnabled);
		xmasLightsLayer.setVisible(Settings.xmasLightsEnabled);
		optionsPanel.applySettings();
		
		return scene;
	}

	// register for touch events
	private void registerTouchListener(Scene scene)
	{
		scene.setOnSceneTouchListener(new SceneTouchHandler(this));
	}

	@Override
	public void onLoadComplete()
	{

	}

	/**
	 * textureRegions is static and only appended to. Without this clear, a reload would keep the
	 * old regions at the indices the components use.
	 */
	@Override
	protected void onUnloadResources()
	{
		super.onUnloadResources();
		
		textureRegions.clear();
		tiles.clear();
	}

	/**
	 * Sleep and layout depend on values that are refreshed only here.
	 */
	@Override
	public void onResume()
	{
		Log.i(">>>>>>>>>>>>>>>>", "onResume()");

		super.onResume();

		// The hour is read only on resume, so automatic sleep uses the hour from the last time the
		// wallpaper became visible.
		hourOfDay = getHour();
		orientation = getOrientation();

		if (orientation == 0)
		{
			designWidth = 480;
			designHeight = 800;
		}

		if (orientation == 1)
		{
			// Landscape swaps the design size to 800x480, which onLoadEngine does not do.
			designWidth = 800;
			designHeight = 480;
		}

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;

		scaleX = (float) designWidth / (float) screenWidth;
		scaleY = (float) designHeight / (float) screenHeight;

		mEngine.getViewport().setBounds(0, 0, designWidth, designHeight);

		if (orientation == 0)
		{
			// The viewport is centred at half the design size, 240,400 in portrait and 400,240 in
			// landscape.
			mEngine.getViewport().setCenter(240, 400);
			scene.setScale(1);
		}

		if (orientation == 1)
		{
			mEngine.getViewport().setCenter(400, 240);
			scene.setScale(0.711f);
		}
		
		// Each component recomputes its placement for the new orientation. FishManager.layout, for
		// example, picks its portrait or landscape coordinates.
		backdropLayer.placeForLevel();
		sceneLayers.setupLevel();
		optionsPanel.layoutToggles();
		fallingBall.configureLayout();
		xmasLightsLayer.randomizePositions();		
		polarBear.applyLayout();
		fishing.layout();
	}

	public int getHour()
	{
		Log.i(">>>>>>>>>>>>>>>", "GetTime()");
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public int getOrientation()
	{
		// Landscape only when the width is strictly greater, so a square display counts as
		// portrait.
		return getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels ? 1 : 0;
	}
}
