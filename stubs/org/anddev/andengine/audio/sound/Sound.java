/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.audio.sound;

/** A sound effect loaded from an asset; play() plays nothing here. */
public class Sound {

	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
	}
}
