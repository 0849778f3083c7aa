/**
 * Prints one line to standard output with the GUI version and build numbers taken from the two
 * private constants. The command-line arguments are not read, and nothing else happens.
 */
public class Version
{
    private static final String HDLM_GUI_VERSION_NUMBER = "05-60";
    private static final String HDLM_GUI_BUILD_NUMBER = "02";

    /**************************************************************************
     * main method (Only print version info)
     *
     * @param args command line arguments
     **************************************************************************
     */
    public static void main(String[] args)
    {
        System.out.println("HDLM GUI Version : " + 
                           HDLM_GUI_VERSION_NUMBER + 
                           " ( Build " + 
                           HDLM_GUI_BUILD_NUMBER + 
                           " )");
    }
}
