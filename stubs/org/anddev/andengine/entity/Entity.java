/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Position, visibility and children. The game's lane threads read and change entities while the
 * main thread moves them, so the state is volatile and the children list is safe to change from
 * any thread.
 */
public class Entity implements IEntity {

	private final float mInitialX;
	private final float mInitialY;
	private volatile float mX;
	private volatile float mY;
	private volatile boolean mVisible = true;
	private volatile IEntity mParent;
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	/** The entity this one is attached to, or null while it is attached to none. */
	public IEntity getParent() {
		return this.mParent;
	}

	public void attachChild(final IEntity pEntity) {
		this.mChildren.add(pEntity);
		((Entity) pEntity).mParent = this;
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if (removed) {
			((Entity) pEntity).mParent = null;
		}
		return removed;
	}

	/** No entity modifiers are ever registered in the stand-in, so there is nothing to clear. */
	public void clearEntityModifiers() {
	}

	/** Back where it was built, and visible again. */
	public void reset() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mVisible = true;
	}
}
