// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder;

import java.rmi.RemoteException;

/** An error raised while loading or running MATLAB code. */
public class MWException extends RemoteException
{
    /** @param message What went wrong. */
    public MWException(String message)
    {
        super(message);
    }
}
