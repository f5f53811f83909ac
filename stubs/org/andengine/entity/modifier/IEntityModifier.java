// Stand-in for AndEngine (GLES2-AnchorCenter): changes an entity over time. Nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, IEntity pItem);
	boolean isFinished();
}
