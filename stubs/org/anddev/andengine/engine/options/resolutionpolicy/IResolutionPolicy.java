/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** How the render view is sized; the stand-in's plain view fills its parent whatever the policy. */
public interface IResolutionPolicy {
}
