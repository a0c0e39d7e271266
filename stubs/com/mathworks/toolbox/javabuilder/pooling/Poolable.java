// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** A component that can be pooled. */
public interface Poolable extends Remote
{
}
