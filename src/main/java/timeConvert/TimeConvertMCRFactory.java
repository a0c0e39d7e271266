package timeConvert;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * This is a static-only factory that builds the runtime instance for this component.
 */
public class TimeConvertMCRFactory
{
    // Name of the component.
    private static final String sComponentName;

    // Component Identifier passed when creating the MCR.
    private static final String sComponentId;

    // Default options used when clients don't specify their own.
    private static final MWComponentOptions sDefaultComponentOptions;
    
    //Create the unique identifier for this component and the default options
    // for this component.
    static {
        sComponentName = "timeConvert";
        sComponentId = "timeConvert_82A3F307041CB0ED79AB6636BD3C434E";
        // These defaults extract to the cache and load the archive through this class's loader.
        sDefaultComponentOptions = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                                          new MWCtfClassLoaderSource(TimeConvertMCRFactory.class));
    }

    /**
     * Private constructor in order to prevent the default, public constructor
     * for this factory class from being generated.
     */
    private TimeConvertMCRFactory(){}

    /**
     * componentOptions must not be null, since getCtfSource is called on it right away.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Without a CTF source, use a copy of the options with the default source.
        if (null == componentOptions.getCtfSource()) {
            // The options are copied so the caller's object is left unchanged when the default
            // archive source is filled in.
            MWComponentOptions weakCopyOptions = new MWComponentOptions(componentOptions);
            weakCopyOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
            componentOptions = weakCopyOptions;
        }

        return MWMCR.newInstance(
            componentOptions,
            TimeConvertMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{9,0,1});
    }
    
    public static MWMCR newInstance() throws MWException
    {
        // The default options already carry an archive source, so the fallback branch is skipped.
        return newInstance(sDefaultComponentOptions);
    }
}
