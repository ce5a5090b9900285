/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {

	private final List<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}
}
