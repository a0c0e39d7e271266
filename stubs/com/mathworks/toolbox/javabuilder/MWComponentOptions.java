// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive is read from and unzipped to. */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /** Options with the given extract location and archive source. */
    public MWComponentOptions(MWCtfExtractLocation location, MWCtfSource source)
    {
        fExtractLocation = location;
        fCtfSource = source;
    }

    /** A copy of the options. */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** @return Where the archive is unzipped. */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    /** @return Where the archive is read from. */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /** @param source Where the archive is read from. */
    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }
}
