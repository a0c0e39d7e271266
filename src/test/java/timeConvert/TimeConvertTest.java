/*
 * Tests the TimeConvert component, which turns a count of seconds into an hh:mm:ss string, through
 * each way of calling it: numbered outputs, arrays, lists, main, a folder archive, default
 * options, disposal, bad input and an RMI export. Rejected calls are expected as MWException,
 * which extends RemoteException, so the remote view reports them as RemoteException too.
 */
package timeConvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TimeConvertTest
{
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @Test
    public void convertsThroughEachCallForm() throws Exception
    {
        TimeConvert component = new TimeConvert();
        // 3661 s is 1 h, 1 min and 1 s, so "01:01:01".
        assertEquals("01:01:01", component.timeConvert(1, 3661)[0]);
        Object[] lhs = new Object[1];
        component.timeConvert(lhs, new Object[] {90000});
        // 90000 s is 25 whole hours, so the hours are expected not to wrap at 24.
        assertEquals("25:00:00", lhs[0]);
        List<Object> out = Arrays.asList(new Object[1]);
        // A String input goes in as char text; 59.6 s is expected to round up to one full minute.
        component.timeConvert(out, Arrays.asList("59.6"));
        assertEquals("00:01:00", out.get(0));
    }

    @Test
    public void runsAsAnApplication() throws Exception
    {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Standard error goes into the same buffer, so the error message from the bad run can be
        // checked with the normal output.
        System.setErr(System.out);
        try {
            TimeConvert.main(new String[] {"3661"});
            TimeConvert.main(new String[] {"abc"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // "ans = " is the expected display form of the function's result.
        assertTrue(printed.toString().startsWith("ans = 01:01:01"));
        assertTrue(printed.toString().contains("MWException: Time must be a non-negative number"));
    }

    @Test
    public void loadsTheArchiveFromAFolder() throws Exception
    {
        File dir = fFolder.newFolder();
        try {
            // The new folder is empty, so there is no timeConvert.ctf and construction must throw.
            new TimeConvert(dir.getPath());
            fail("no archive in the folder");
        } catch (MWException expected) {
        }
        // Copies the archive from the resources beside TimeConvert into the folder, after which
        // the same constructor must succeed.
        Files.copy(TimeConvert.class.getResourceAsStream("timeConvert.ctf"),
                   new File(dir, "timeConvert.ctf").toPath());
        assertEquals("01:01:01", new TimeConvert(dir.getPath()).timeConvert(1, 3661)[0]);
    }

    @Test
    public void optionsWithoutASourceUseTheDefaultArchive() throws Exception
    {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        assertEquals("01:01:01", new TimeConvert(options).timeConvert(1, 3661)[0]);
        // The caller's options must keep their null source, so the default source is expected to
        // go on a copy.
        assertNull(options.getCtfSource());
    }

    @Test
    public void releasedInstancesRefuseCalls() throws Exception
    {
        TimeConvert disposed = new TimeConvert(), swept = new TimeConvert(), alsoSwept = new TimeConvert();
        disposed.dispose();
        // swept and alsoSwept were never disposed one by one, so only disposeAllInstances can have
        // released them.
        TimeConvert.disposeAllInstances();
        for (TimeConvert component : Arrays.asList(disposed, swept, alsoSwept)) {
            try {
                component.timeConvert(1, 3661);
                fail("released");
            } catch (MWException expected) {
            }
        }
    }

    @Test
    public void badCallsThrow() throws Exception
    {
        TimeConvert component = new TimeConvert();
        // Text that is not a number and a negative count are expected to give the same message.
        for (Object input : new Object[] {"abc", -5}) {
            try {
                component.timeConvert(1, input);
                fail("bad input " + input);
            } catch (MWException e) {
                assertEquals("Time must be a non-negative number of seconds.", e.getMessage());
            }
        }
        try {
            // Two inputs are expected to be more than the function accepts.
            component.timeConvert(1, 1, 2);
            fail("too many inputs");
        } catch (MWException expected) {
        }
    }

    @Test
    public void answersThroughItsRemoteView() throws Exception
    {
        // Binds the RMI stub to the loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        TimeConvert component = new TimeConvert();
        // Port 0 lets RMI pick any free port.
        TimeConvertRemote remote = (TimeConvertRemote) UnicastRemoteObject.exportObject(component, 0);
        try {
            assertEquals("01:01:01", remote.timeConvert(1, 3661)[0]);
            try {
                remote.timeConvert(1, "abc");
                fail("bad input");
            } catch (RemoteException expected) {
            }
            remote.dispose();
        } finally {
            // Forced unexport ends the export even if a call is still running.
            UnicastRemoteObject.unexportObject(component, true);
        }
        try {
            component.timeConvert(1, 3661);
            fail("released");
        } catch (MWException expected) {
        }
    }
}
