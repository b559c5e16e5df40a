/*
 * Returns the simple class name of an op, without the parameters that its own getName adds.
 */
package com.fentenor.pupu.util.transform;

public final class CanvasOpUtil {

  public static String getOpName(CompositeTransform.CanvasOp op){
    return op.getClass().getSimpleName();
  }

}
