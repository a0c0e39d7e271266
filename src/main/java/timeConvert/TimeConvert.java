package timeConvert;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The TimeConvert class wraps a call to the MATLAB function timeConvert.
 *
 * @see MWComponentOptions
 */

public class TimeConvert extends MWComponentInstance<TimeConvert> implements TimeConvertRemote
{
    /**
     * Tracks all live instances of this class so they can be disposed together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>timeConvert</code> MATLAB function.
     */
    private static final MWFunctionSignature sTimeConvertSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "timeConvert",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);

    /**
     * Shared initialization implementation - private
     * @throws MWException An error has occurred during the function call.
     */
    private TimeConvert (final MWMCR mcr) throws MWException
    {
        // The superclass constructor runs first, so an instance whose runtime setup throws is
        // never added to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(TimeConvert.class) {
            // The class lock guards the shared set, so constructors, dispose and
            // disposeAllInstances on different threads see a consistent set.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>TimeConvert</code> class.
     * @throws MWException An error has occurred during the function call.
     */
    public TimeConvert() throws MWException
    {
        // Uses the factory's default options, with extraction to the cache and the archive read
        // through this package's class loader.
        this(TimeConvertMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same directory serves as both the extraction location and the archive source.
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path));
    }
    
    /**
     * @param path Path to the CTF archive
     * @throws MWException An error has occurred during the function call.
     */
    public TimeConvert(final String path) throws MWException
    {
        this(TimeConvertMCRFactory.newInstance(getPathToComponentOptions(path)));
    }
    
    /**
     * @param componentOptions Various options for the component
     * @throws MWException An error has occurred during the function call.
     */
    public TimeConvert(final MWComponentOptions componentOptions) throws MWException
    {
        this(TimeConvertMCRFactory.newInstance(componentOptions));
    }
    
    //Remove the reference to this object in sInstances.
    @Override
    public void dispose()
    {
        try {
            // The finally block removes the instance from sInstances even if the superclass
            // dispose throws, so the set never keeps a failed instance.
            super.dispose();
        } finally {
            synchronized(TimeConvert.class) {
                sInstances.remove(this);
            }
        }   
   }
    
    /**
     * Invokes {@link #dispose()} on all constructed but not yet disposed
     * {@link TimeConvert} instances.
     */
    public static void disposeAllInstances()
    {
        // The lock is held for the whole sweep, so no instance can be added or removed on another
        // thread until the set is cleared.
        synchronized(TimeConvert.class) {
            for (final Disposable instance: sInstances.toArray(new Disposable[0]))
                instance.dispose();
            // The set ends up empty whatever the individual dispose calls did.
            sInstances.clear();
        }
    }
        
    /**
     * Provides the interface for calling the <code>timeConvert</code> MATLAB function 
     * where the first argument receives the results of the function call and the
     * second argument contains the function inputs.
     * <p>
     * @param   lhs     List in which to place outputs.
     * @param   rhs     List containing inputs.
     * @throws  MWException An error has occurred during the function call.
     */
    public void timeConvert(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sTimeConvertSignature);
    }

    /**
     * Provides the interface for calling the <code>timeConvert</code> MATLAB function 
     * where the first argument, an array of Objects, receives the results of the 
     * function call, and the second argument, also an array of Objects, 
     * contains the function inputs.
     * <p>
     * @param   lhs     Array in which to place outputs.
     * @param   rhs     Array containing inputs.
     * @throws  MWException An error has occurred during the function call.
     */
    public void timeConvert(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns fixed-size views backed by the arrays, so outputs written through
        // the list land in lhs, and the length of lhs sets how many outputs are requested.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sTimeConvertSignature);
    }


    /**
     * Provides the standard interface for calling the <code>timeConvert</code> MATLAB function.
     * @param nargout Number of outputs expected.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs.
     * @throws  MWException An error has occurred during the function call.
     */
    public Object[] timeConvert(int nargout, Object... rhs) throws MWException
    {
        // An nargout of zero gives an empty result, and a negative value throws
        // NegativeArraySizeException before any call is made.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sTimeConvertSignature),
                    sTimeConvertSignature);
        return lhs;
    }
    
    /**
     * Runs the <code>timeConvert</code> function as a compiled application.
     * @param args Arguments to the function.
     */
    public static void main(String[] args) {
        // Any Throwable, including one from creating the runtime, is printed rather than rethrown.
        try {
            MWMCR mcr = TimeConvertMCRFactory.newInstance();
            mcr.runMain(sTimeConvertSignature, args);
            // This call is reached only when runMain returns normally.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
