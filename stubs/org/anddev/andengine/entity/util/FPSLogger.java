/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Logs frame rates in the engine; with no frames here it has nothing to log. */
public class FPSLogger implements IUpdateHandler {
}
