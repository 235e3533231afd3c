/*
 * Empty marker type that lets each process strategy declare, through its type parameter, which
 * input params class it takes.
 */
package com.fenroren.commonlib.ad.flowad.processor.inputparams;

public interface FlowAdProcessorInputParams {

}
