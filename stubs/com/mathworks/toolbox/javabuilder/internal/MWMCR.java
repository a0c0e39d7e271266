// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A component's runtime: it calls the component's MATLAB functions in GNU Octave's
 * <code>octave-cli</code>, with the unzipped archive on the path.
 */
public class MWMCR implements Disposable
{
    // Mark the lines Octave prints for this class rather than for display.
    private static final String sOutputMark = "#MWOUT ";
    private static final String sErrorMark = "#MWERR ";

    private final File fDir;
    private boolean fDisposed;

    private MWMCR(File dir)
    {
        fDir = dir;
    }

    /**
     * Unzips the component's archive into a folder named by its id under the extract location.
     * @throws MWException The archive is missing or unreadable.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name,
                                    String id, int[] version) throws MWException
    {
        File dir = new File(options.getExtractLocation().getPath(), id);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(name))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                (entry.isDirectory() ? file : file.getParentFile()).mkdirs();
                if (!entry.isDirectory())
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException("Cannot load the archive of " + name + ": " + e);
        }
        return new MWMCR(dir);
    }

    /** @return The inputs as a List. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls a function with the inputs (String as char, Number as double) and sets as many
     * outputs as lhs holds (char as String, a numeric scalar as Double).
     * @throws MWException The call is not allowed or the function raised an error.
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature)
        throws MWException
    {
        int nargout = lhs.size();
        if (fDisposed)
            throw new MWException("The runtime has been disposed.");
        if ((nargout > signature.fMaxOutputs && !signature.fHasVarargout)
            || (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin))
            throw new MWException("Too many inputs or outputs for " + signature.fName + ".");
        List<String> outputs = run("o = cell(1, " + nargout + "); [o{:}] = " + call(signature, rhs)
            + ";\nfor k = 1:" + nargout + ", if ischar(o{k}), printf('" + sOutputMark
            + "c%s\\n', o{k}); else, printf('" + sOutputMark + "d%.17g\\n', o{k}); end, end");
        for (int i = 0; i < nargout; i++) {
            String value = outputs.get(i);
            lhs.set(i, value.charAt(0) == 'c' ? value.substring(1) : Double.valueOf(value.substring(1)));
        }
    }

    /**
     * Runs a function as a command-line application, with the args as char inputs, and prints
     * what it displays.
     * @throws MWException The function raised an error.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        run(call(signature, Arrays.asList(args)));
    }

    /** Marks this runtime as disposed, after which calls throw. */
    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        StringJoiner call = new StringJoiner(", ", signature.fName + "(", ")");
        for (Object input : rhs)
            call.add(input instanceof Number ? String.valueOf(((Number) input).doubleValue())
                     : "'" + String.valueOf(input).replace("'", "''") + "'");
        return call.toString();
    }

    // Runs the code in Octave, prints what it displays and returns the output lines.
    private List<String> run(String code) throws MWException
    {
        List<String> outputs = new ArrayList<String>();
        String error = null;
        String script = "addpath('" + fDir.getAbsolutePath().replace("'", "''") + "');\ntry\n"
            + code + "\ncatch e\nprintf('" + sErrorMark + "%s\\n', e.message);\nend";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                 new ProcessBuilder("octave-cli", "--norc", "--no-history", "--eval", script)
                     .redirectError(ProcessBuilder.Redirect.INHERIT).start().getInputStream(), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith(sErrorMark))
                    error = line.substring(sErrorMark.length());
                else if (line.startsWith(sOutputMark))
                    outputs.add(line.substring(sOutputMark.length()));
                else
                    System.out.println(line);
            }
        } catch (IOException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
        if (error != null)
            throw new MWException(error);
        return outputs;
    }
}
