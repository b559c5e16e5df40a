/*
 * Returns the simple class name of a transform, without the parameters that its own getName adds.
 */
package com.fentenor.pupu.util.transform;

public final class TransformUtil {

  public static String getTransformName(CompositeTransform.Transform transform){
    return transform.getClass().getSimpleName();
  }

}
