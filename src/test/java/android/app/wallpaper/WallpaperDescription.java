package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow refers to this API 36 class, which SDK 35 lacks; without
 * it any WallpaperManager call fails under test.
 */
public final class WallpaperDescription {
}
