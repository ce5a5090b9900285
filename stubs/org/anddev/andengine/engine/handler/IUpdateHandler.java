/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.engine.handler;

/** Something the engine updates each frame; the stand-in engine has no frame loop. */
public interface IUpdateHandler {
}
