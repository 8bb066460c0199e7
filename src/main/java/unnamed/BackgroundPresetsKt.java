/*
 * Builds the editor's background themes as ThemeConfig objects. Most image presets start from
 * createBase, which fills in bar, text, background and cursor values for a light or dark mode.
 * Each preset then overrides the image, its alpha, the bottom panel style, the preview center or
 * the cursor color. The solid black and white presets instead start from nightPreset or
 * defaultPreset and call reset(false). presetFor maps a Biome to one of these builders and sets
 * that biome as the config's listener. getPhotoUrls lists the image sources the image presets use.
 */
package unnamed;

import android.graphics.Color;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;

public final class BackgroundPresetsKt {

	/**
	 * Starts from nightPreset and calls reset(false) before setting the solid colors. Because the
	 * three setters run after the reset, these are the values the preset ends with, whatever reset
	 * clears.
	 */
	public static ThemeConfig blackPreset() {
		final ThemeConfig config = BackgroundPresetsKt.nightPreset();
		config.reset(false);
		config.setTextColor(-1);
		config.setBottomPanelStyle(ColorValue.BLACK);
		config.setColorBackground(Color.BLACK);
		return config;
	}

	/**
	 * Uses the BLACK base, an alpha of 96 on the background image, a black bottom panel and a
	 * cursor color read from the current resources.
	 */
	public static ThemeConfig nightSkyPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.BLACK);
		config.setImageBackground(
				"https://images.unsplash.com/photo-1436891620584-47fd0e565afb?q=80&w=1974&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"
						);
		config.setBgImgAlpha(96);
		config.setBottomPanelStyle(ColorValue.BLACK);
		config.setCursorColor(LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.nightSkyCursorColor));
		return config;
	}

	/**
	 * Light base with alpha 128 and a white bottom panel, so it matches the light text createBase
	 * sets for non-dark modes.
	 */
	public static ThemeConfig peakPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.LIGHT);
		config.setImageBackground("https://images.pexels.com/photos/2086620/pexels-photo-2086620.jpeg");
		config.setBgImgAlpha(128);
		config.setBottomPanelStyle(ColorValue.WHITE);
		return config;
	}

	/**
	 * Sets no alpha, preview center or cursor color, so the image and cursor keep whatever the
	 * BLACK base and ThemeConfig's own defaults give.
	 */
	public static ThemeConfig blackSandPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.BLACK);
		config.setImageBackground("https://images.pexels.com/photos/2387793/pexels-photo-2387793.jpeg");
		config.setBottomPanelStyle(ColorValue.BLACK);
		return config;
	}

	public static ThemeConfig bonfirePreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.DARK);
		config.setImageBackground(
				"https://images.pexels.com/photos/1368382/pexels-photo-1368382.jpeg?auto=compress&cs=tinysrgb&dpr=3&h=750&w=1260"
						);
		// Shifts the preview to 0.75, against the 0.25 used by the stars and city presets.
		config.setPreviewCenter(0.75f);
		config.setBgImgAlpha(128);
		config.setCursorColor(LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.bonfireCursorColor));
		return config;
	}

	/**
	 * Mirrors blackPreset, but starts from defaultPreset. Setting values after reset(false) leaves
	 * black text on a -1 background with a white bottom panel.
	 */
	public static ThemeConfig whitePreset() {
		final ThemeConfig config = BackgroundPresetsKt.defaultPreset();
		config.reset(false);
		config.setTextColor(Color.BLACK);
		config.setBottomPanelStyle(ColorValue.WHITE);
		config.setColorBackground(-1);
		return config;
	}

	/**
	 * Builds the default look from a new ThemeConfig rather than createBase: light status and nav
	 * bars, a transparent top bar, dark top buttons and a three-color gradient background instead
	 * of an image.
	 */
	public static ThemeConfig defaultPreset() {
		final ThemeConfig config = new ThemeConfig();
		config.setTextColor(Color.BLACK);
		config.setLightStatusBar(true);
		config.setLightNavBar(true);
		config.setTopBarStyle(BackgroundColor.TRANSPARENT);
		config.setTopButtonStyle(CardModel.DARK);
		config.setGradientBackground(Color.BLACK, -1, -1342506246);
		config.setCursorColor(Color.BLACK);
		return config;
	}

	/**
	 * Loads its image from the app's bundled assets rather than a remote address. The same asset
	 * appears in getPhotoUrls.
	 */
	public static ThemeConfig desertPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.DARK);
		config.setImageBackground("file:///android_asset/img_editor.webp");
		config.setCursorColor(LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.desertCursorColor));
		return config;
	}

	/**
	 * Creates a new array on each call and wraps it as a list, so callers never share one backing
	 * array. Every remote image used by the image presets appears here, together with the bundled
	 * asset.
	 */
	public static List<String> getPhotoUrls() {
		final String[] elements = new String[] { "https://images.pexels.com/photos/3001333/pexels-photo-3001333.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260", "https://images.unsplash.com/photo-1489549132488-d00b7eee80f1?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjExNjMwfQ&auto=format&fit=crop&w=2134&q=80", "https://images.unsplash.com/photo-1498036882173-b41c28a8ba34?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=2000&q=80", "https://images.unsplash.com/photo-1500375592092-40eb2168fd21?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=2134&q=80", "https://images.unsplash.com/photo-1548777123-e216912df7d8?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=1950&q=80", "file:///android_asset/img_editor.webp", "https://images.pexels.com/photos/1368382/pexels-photo-1368382.jpeg?auto=compress&cs=tinysrgb&dpr=3&h=750&w=1260", "https://images.unsplash.com/photo-1436891620584-47fd0e565afb?q=80&w=1974&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D", "https://images.pexels.com/photos/2086620/pexels-photo-2086620.jpeg", "https://images.pexels.com/photos/2387793/pexels-photo-2387793.jpeg" };
		return ArraysKt.asList(elements);
	}
	
	public static ThemeConfig seaPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.LIGHT);
		// Turns the light nav bar off again, although the LIGHT base turns it on.
		config.setLightNavBar(false);
		config.setImageBackground(
				"https://images.unsplash.com/photo-1500375592092-40eb2168fd21?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=2134&q=80"
						);
		config.setBgImgAlpha(128);
		config.setCursorColor(LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.desertCursorColor));
		return config;
	}

	/**
	 * Shared starting point for the image presets: a dark-gradient top bar and a non-light status
	 * bar in every case. mode.isDark() picks one of two branches. The dark branch sets text and
	 * cursor to -1 and the dark background color. The other branch sets light nav bars, black text
	 * and cursor, and the light background color. Both branches take the image base color from
	 * mode.getBaseColor().
	 */
	public static ThemeConfig createBase(final ThemeMode2 mode) {
		final ThemeConfig config = new ThemeConfig();
		config.setTopBarStyle(BackgroundColor.DARK_GRADIENT);
		config.setLightStatusBar(false);
		if (mode.isDark()) {
			config.setLightNavBar(false);
			config.setTextColor(-1);
			config.setColorBackground(LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.darkBackgroundColor));
			config.setBgImgBaseColor(mode.getBaseColor());
			config.setCursorColor(-1);
			return config;
		}
		config.setLightNavBar(true);
		config.setTextColor(Color.BLACK);
		config.setColorBackground(LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.lightBackgroundColor));
		config.setBgImgBaseColor(mode.getBaseColor());
		config.setCursorColor(-16777216);
		return config;
	}

	public static ThemeConfig mountainsPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.LIGHT);
		// Like seaPreset, this overrides the light nav bar the LIGHT base set. It also uses a
		// framework color for the cursor instead of an app resource.
		config.setLightNavBar(false);
		config.setImageBackground(
				"https://images.pexels.com/photos/3001333/pexels-photo-3001333.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260"
						);
		config.setBgImgAlpha(128);
		config.setCursorColor(LocaleResourceCache.getCurrentResources().getColor(android.R.color.holo_blue_light));
		return config;
	}

	/**
	 * Minimal dark theme with no image or bar colors besides a transparent top bar. blackPreset
	 * builds on it.
	 */
	public static ThemeConfig nightPreset() {
		final ThemeConfig config = new ThemeConfig();
		config.setTopBarStyle(BackgroundColor.TRANSPARENT);
		config.setTextColor(-2130706433);
		config.setColorBackground(LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.darkBackgroundColor));
		config.setCursorColor(-1);
		return config;
	}

	/**
	 * Maps a Biome to a fresh preset and sets the biome as its listener. An unmatched biome throws
	 * NoWhenBranchMatchedException.
	 */
	public static ThemeConfig presetFor(
			final Biome biome) {
		ThemeConfig config;
		// Each case calls its builder, so every call returns a new ThemeConfig that the caller can
		// change freely.
		switch (biome) {
		default:
			throw new NoWhenBranchMatchedException();
		case DEFAULT: {
			config = BackgroundPresetsKt.defaultPreset();
			break;
		}
		case NIGHT: {
			config = BackgroundPresetsKt.nightPreset();
			break;
		}
		case MOUNTAINS: {
			config = BackgroundPresetsKt.mountainsPreset();
			break;
		}
		case STARS: {
			config = BackgroundPresetsKt.starsPreset();
			break;
		}
		case CITY: {
			config = BackgroundPresetsKt.cityPreset();
			break;
		}
		case SEA: {
			config = BackgroundPresetsKt.seaPreset();
			break;
		}
		case SNOW: {
			config = BackgroundPresetsKt.snowPreset();
			break;
		}
		case DESERT: {
			config = BackgroundPresetsKt.desertPreset();
			break;
		}
		case BONFIRE: {
			config = BackgroundPresetsKt.bonfirePreset();
			break;
		}
		case BLACK: {
			config = BackgroundPresetsKt.blackPreset();
			break;
		}
		case WHITE: {
			config = BackgroundPresetsKt.whitePreset();
			break;
		}
		case NIGHT_SKY: {
			config = BackgroundPresetsKt.nightSkyPreset();
			break;
		}
		case BLACK_SAND: {
			config = BackgroundPresetsKt.blackSandPreset();
			break;
		}
		case PEAK: {
			config = BackgroundPresetsKt.peakPreset();
			break;
		}

		}
		// Reached only through a matched case, so config is non-null here.
		config.setListener(biome);
		return config;
	}

	/**
	 * Light base with alpha 100 and a white bottom panel. The cursor stays the black color set by
	 * createBase.
	 */
	public static ThemeConfig snowPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.LIGHT);
		config.setImageBackground(
				"https://images.unsplash.com/photo-1548777123-e216912df7d8?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=1950&q=80"
						);
		config.setBgImgAlpha(100);
		config.setBottomPanelStyle(ColorValue.WHITE);
		return config;
	}

	/**
	 * Dark base with the preview centered at 0.25 and a framework red cursor color. It sets no
	 * alpha override.
	 */
	public static ThemeConfig starsPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.DARK);
		config.setImageBackground(
				"https://images.unsplash.com/photo-1489549132488-d00b7eee80f1?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjExNjMwfQ&auto=format&fit=crop&w=2134&q=80"
						);
		config.setPreviewCenter(0.25f);
		config.setCursorColor(LocaleResourceCache.getCurrentResources().getColor(android.R.color.holo_red_light));
		return config;
	}

	/**
	 * Uses the lowest alpha of the presets, 64, with the BLACK base and a black bottom panel.
	 */
	public static ThemeConfig cityPreset() {
		final ThemeConfig config = BackgroundPresetsKt.createBase(ThemeMode2.BLACK);
		config.setImageBackground(
				"https://images.unsplash.com/photo-1498036882173-b41c28a8ba34?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&auto=format&fit=crop&w=2000&q=80"
						);
		config.setBgImgAlpha(64);
		config.setPreviewCenter(0.25f);
		config.setBottomPanelStyle(ColorValue.BLACK);
		config.setCursorColor(LocaleResourceCache.getCurrentResources().getColor(android.R.color.holo_purple));
		return config;
	}
}
