// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder.pooling;

/** A component that can be pooled. */
public interface Poolable
{
}
