// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's archive, <code>&lt;component&gt;.ctf</code>, is read from. */
public interface MWCtfSource
{
    /** Opens the archive of the named component. */
    InputStream open(String componentName) throws IOException;
}
