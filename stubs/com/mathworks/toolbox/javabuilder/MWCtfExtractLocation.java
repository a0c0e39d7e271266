// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder a component's archive is unzipped into. */
public class MWCtfExtractLocation
{
    /** A cache folder under <code>java.io.tmpdir</code>. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fPath;

    /** @param path The folder. */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /** @return The folder. */
    public String getPath()
    {
        return fPath;
    }
}
