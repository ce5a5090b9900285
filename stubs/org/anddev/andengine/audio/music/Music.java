/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.audio.music;

/** A music track loaded from an asset: it keeps its playing and looping state, and sounds nothing. */
public class Music {

	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
