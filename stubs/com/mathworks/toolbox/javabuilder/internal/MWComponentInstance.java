// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** A component instance bound to its own runtime. */
public class MWComponentInstance<T> implements Disposable
{
    /** The runtime that calls the component's functions. */
    protected final MWMCR fMCR;

    /** @param mcr The runtime that calls the component's functions. */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes the runtime. */
    public void dispose()
    {
        fMCR.dispose();
    }
}
