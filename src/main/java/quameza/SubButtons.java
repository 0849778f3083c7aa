/*
 * Abstract panel of per-port, per-CHA and expand/reduce buttons. Its constructors compute each
 * port's display name from the port count, create buttons and labels through subclass factory
 * methods, then call getSubImageLabel and buildLayout. updatePathInfo groups a node's visible
 * paths by CHA string, gives each port button the paths matching its port name, and gives each CHA
 * button the union of its ports' paths. getPorts returns x-positions for lines centred in a
 * LineView.
 */
package quameza;

import quameza.data.PathObjMgr;
import quameza.data.PhyPathInfo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JPanel;

/**
 * This object display items of controller/port and has path
 * information of those items and PO with them.
 */
abstract class SubButtons
	extends JPanel
{
	//---------------------------------------------------------------------------
	//	Static Data
	//---------------------------------------------------------------------------
    private static final PathStrCheck PORT_CHECKER = new PathStrCheck() {
	    public String getString(PhyPathInfo path)
	    {
		    // Key used by buildHash, so pathHash is keyed by the CHA string and looked up with
		    // each button's port name.
		    return path.getCha();
	    }
	};

    //---------------------------------------------------------------------------
    //  Member Data
    //---------------------------------------------------------------------------
    PortSelectButton[] 	portButtons;
    PortSelectButton[] 	chaButtons;
    PortSelectButton[] 	imageButtons;
    PortSelectLabel[] 	portLabels;
    SubImageLabel		subImageLabel;
    double[] 		portPoints = null;
    LineView 		lineView;
    
    int			chaSize;

	//^In case of expanding the port panel for hysteretic graph
	int			portClicked = 50;	/* default value for CHA view, no significance at present */
	/**
	 * True only when the second constructor receives a port index from 0 to 15.
	 */
	boolean		portClickedStatus = false;

	double		expPanelWidth = 228;

    /**
     * Static, so each constructor call overwrites it for all instances; the 4-, 8-, 32- and
     * other-count branches set it before reading it.
     */
    static String BUTTON_HEAD 	= "ABCDEFGHJKLMNPQR";	/* Default value, replaced depending on the port count */

    abstract SubImageLabel getSubImageLabel();
    
    abstract PortSelectButton getNewButton(String text); 

    abstract PortSelectButton getNewChaButton(int chaNum);

    abstract PortSelectButton getNewImageButton(String text, int imagenum);

    abstract String getPanelName();

    PortSelectLabel getNewLabel(String text){
    	return new PortSelectLabel(text, lineView);
   };

    //---------------------------------------------------------------------------
    //  Constructor
    //---------------------------------------------------------------------------
    SubButtons(int portCount, int chaCount, LineView lv) 
    {
		int	j	= 0;
		int k	= 0;
		lineView = lv;
		setBackground(Color.lightGray);
		// Integer division: 16 ports over 4 CHAs gives 4 ports per CHA, and a chaCount of 0 throws
		// ArithmeticException.
		chaSize = portCount / chaCount;
		// These arrays are created as SubPortButton[], so the factory methods must return
		// SubPortButton instances or the stores throw ArrayStoreException.
		portButtons = new SubPortButton[portCount];
		chaButtons = new SubPortButton[chaCount];
		imageButtons = new SubPortButton[portCount];
		portLabels = new PortSelectLabel[portCount];
		int cuPorts = (portCount/2);
		for(int i = 0; i < portCount; i++) 
		{
			int chaNum = (i / chaSize);
			
			if((i % chaSize) == 0)
			{
				chaButtons[chaNum] = getNewChaButton(chaNum + 1);
			}

			String text="";
			// With 8 ports cuPorts is 4, so port 5 is named 1B and port 2 is named 0C.
			if (portCount==4||portCount==8){
				BUTTON_HEAD = "ABCD";
				 text =
		            "" + (i/cuPorts) + 
		            BUTTON_HEAD.charAt(i%cuPorts);
			}
			else if (portCount==32){
		    	
		    	
				BUTTON_HEAD = "ABCDEFGHJKLMNPQR";
				 // With 32 ports cuPorts is 16, so port 17 is named 2B and port 3 is named 1D.
				 text =
		            "" + ((i/cuPorts)+1) + 
		            BUTTON_HEAD.charAt(i%cuPorts);
			}
			else if (portCount==16){
				

					/* More intuitive view , port names in order of 1AB -  1 HB.... 	*/
					/* Direct order of the ports, but the CHAs need to be swapped for display 	*/

					if (i<=7) {
						// Both formulas multiply by 4. Port 5 gives j 4 and k 4, so its name joins
						// port1_CL1[4]+cha[4] with port1_CL1[7]+cha[7].
						j = i%4+ 3*(i%4);  		/* to get the CHA number , involves some operations 		*/
						k =  (i/4)+3*(i/4);
						text = "" + UIDetails.port1_CL1[k] + UIDetails.cha[j]+"-"+UIDetails.port1_CL1[k+3] + UIDetails.cha[j+3];
					}
					else  {
						j = i%4+ 3*(i%4);  		/* to get the CHA number , involves some operations 				*/
						// For ports 8 to 15, k is 0 below port 12 and 4 from port 12 on; port 13
						// gives k 4 and j 4.
						k = (i/12)+ 3*(i/12);
						text = "" + UIDetails.port1_CL2[k] + UIDetails.cha[j]+"-"+UIDetails.port1_CL2[k+3] + UIDetails.cha[j+3];
					}

				imageButtons[i] = getNewImageButton("EXPAND", i);
			
				// Writes into a static array on PortSelectButton, so the latest 16-port panel's
				// image buttons replace those of any earlier panel.
				PortSelectButton.reducedClickBtn[i] = imageButtons[i];

			}
			else {

				BUTTON_HEAD = "ABCDabcdEFGHefghJKLMjklmNPQRnpqr";
				// Example with 64 ports and 8 CHAs (chaSize 8, cuPorts 32): port 5 gives 0 + |1 -
				// (5 - 1)| = 3 with letter b, so 3b; port 1 gives 1B.
				text = "" + (i / cuPorts + Math.abs(1 - ((i % chaSize) - (i % (chaSize / 2))))) + BUTTON_HEAD.charAt(i % cuPorts);

			}
			portButtons[i] = getNewButton(text);
			portLabels[i] = getNewLabel(text);
		
		}

		subImageLabel = getSubImageLabel();
		// Runs after every array and the image label are filled, so buildLayout can read them all.
		buildLayout();
    }
    SubButtons(int portCount, int chaCount, LineView lv, int imageButtonNum)
    {
		lineView = lv;
		setBackground(Color.lightGray);
		chaSize = portCount / chaCount;
		portButtons = new SubPortButton[portCount];
		portLabels = new PortSelectLabel[portCount];
		chaButtons = new SubPortButton[chaCount];
		imageButtons = new SubPortButton[portCount];	
		portClicked = imageButtonNum;
		// Any other value leaves every port with a combined collapsed name.
		if ((portClicked < 0) || (portClicked >=16))	/* no port expanded: all ports take collapsed names */
			;
		else			
 			portClickedStatus = true; 
		int cuPorts = (portCount/2);

		// Always makes 16 image buttons, marking only the clicked one REDUCE.
		for (int imagenum = 0; imagenum < 16; imagenum++) {
			if (imagenum == portClicked) {
				imageButtons[imagenum] = getNewImageButton("REDUCE", imagenum);
				}
			else {
				imageButtons[imagenum] = getNewImageButton("EXPAND", imagenum);
				}
			}
		
		 for(int i = 0; i < portCount; i++) 
		 {
			int chaNum = (i / chaSize);
			if((i % chaSize) == 0)
			{
			chaButtons[chaNum] = getNewChaButton(chaNum + 1);
			}

			String text="";
			
			int buttonSubLabel1 = 0;
			int buttonSubLabel2 = 0;
			
			if (portClickedStatus && ((i < portClicked+16) && (i >= portClicked))){
			
				/* more complicated , cluster # is easy will simple clause ( { /4, %4 } method );	*/
				/* CHA order is no longer same as adjacent ports 	*/
				


				if (portClicked <=7 ) {

				 
					if (portClicked < 4) {		/* ports 0-3 */
								
						buttonSubLabel1 = ((i - portClicked) % 4);
						// Example with portClicked 2: ports 2 to 17 form the expanded block, and
						// port 7 gets indices 5 % 4 = 1 and 8 + 5 / 4 = 9, giving
						// port1_CL1[1]+cha[9].
						buttonSubLabel2 = (portClicked *4 ) + ((i - portClicked) / 4 );
								
						}
					else {						/* ports 4 - 7 */
						buttonSubLabel1 = ((i - portClicked) % 4) + 4;
						// For portClicked 5, both the first and the second index start at 4.
						buttonSubLabel2 = ((portClicked % 4) * 4)  + ((i - portClicked) / 4 );
					}

					text = "" + UIDetails.port1_CL1[buttonSubLabel1] +
						UIDetails.cha[buttonSubLabel2];
					}
				
				else {
					/* Cluster 2 ports 	*/
					 
					 
					if (portClicked < 12 ) {		/* ports 8-11 */
							buttonSubLabel1 = ((i - portClicked) % 4);
							buttonSubLabel2 = ((portClicked %8 ) * 4) + ((i - portClicked) / 4 );
					}
					else {							/* ports 12-15 */
							buttonSubLabel1 = ((i - portClicked) % 4) + 4;
							buttonSubLabel2 = ((portClicked %12 ) * 4) + ((i - portClicked) / 4 );
					}
					 
					
					 text=""+UIDetails.port1_CL2[buttonSubLabel1] + UIDetails.cha[buttonSubLabel2];
					}
			}
					else {							/* for the other ports , which have not been clicked on */

						int relativePort;
						if (i < portClicked || !portClickedStatus) {
							relativePort = i % 16;
						}
						else {
							// Ports after the expanded block shift by one: with portClicked 2,
							// port 18 is named as relative port 3.
							relativePort = ((i+1) % 16);
						}
						
						if (relativePort <= 7 )	{
							 buttonSubLabel1 = (relativePort % 4) + 3*(relativePort % 4);  		/* to get the CHA number , involves some operations 		*/
							buttonSubLabel2 =  (relativePort / 4)+3*(relativePort / 4);
							text=""+UIDetails.port1_CL1[buttonSubLabel2] + UIDetails.cha[buttonSubLabel1]+"-"+UIDetails.port1_CL1[buttonSubLabel2+3] +
								UIDetails.cha[buttonSubLabel1+3];
						}
						else {
						 buttonSubLabel1 = (relativePort % 4) + 3*(relativePort % 4);  		/* to get the CHA number , involves some operations 				*/
							buttonSubLabel2 = (relativePort / 12)+3*(relativePort / 12);
							text=""+UIDetails.port1_CL2[buttonSubLabel2] + UIDetails.cha[buttonSubLabel1]+"-"+UIDetails.port1_CL2[buttonSubLabel2+3] +
								UIDetails.cha[buttonSubLabel1+3];
						}
				}
			
			portButtons[i] = getNewButton(text);
			portLabels[i] = getNewLabel(text);
			}
		subImageLabel = getSubImageLabel();
		 buildLayout();			     
	}

    abstract void buildLayout();
    	
    //---------------------------------------------------------------------------
	//	Member Methods
	//---------------------------------------------------------------------------
    void updatePathInfo(DLMNode node, List currentPathList)
    {
		List filteredPaths = null;
		Hashtable pathHash = null;

		if(node != null)
		{
	    	// Only paths that are both available for the node and visible reach the buttons.
	    	filteredPaths = PathObjMgr.get().getVisiblePath(PathObjMgr.get().getAvailablePathInfo(node));
	    
	    	pathHash = PathObjMgr.get().buildHash(filteredPaths, PORT_CHECKER);
		}
		int pathInfSize;
			
		for(int i = 0; i < portButtons.length; i++)
		{
	    	if((i % chaSize) == 0)
	    	{
				// Each CHA button is cleared at the first port of its group, before that group's
				// ports add to it, so a CHA's ports must be contiguous in portButtons.
				chaButtons[i / chaSize].clearPathList();
	    	}

	    	if(node == null)
	    	{
				portButtons[i].clearPathList();
				continue;
	    	}

	    	String pathID = portButtons[i].getPortName();
	    	Object value = pathHash.get(pathID);
	    
	    	if(value == null)
	    	{
				portButtons[i].clearPathList();
				continue;
	    	}
			
			
	   		List list = (List)value;
			
			ArrayList strList = new ArrayList();
			String tempHBAName = null;
							
			for( pathInfSize = 0; pathInfSize < list.size() ; pathInfSize++)
			{
					
				tempHBAName = ((PhyPathInfo)list.get(pathInfSize)).getHBAPort();
				// Parses the HBA port as a decimal integer, so a non-numeric value throws
				// NumberFormatException; paths with a port above 15 are dropped.
				int tempHbaPort = Integer.parseInt(tempHBAName);
		
				if( tempHbaPort <= 15)
				{
					strList.add(list.get(pathInfSize));
				}
					
			}	
		

			// A port whose paths were all dropped is cleared, the same as a port with no match.
			if (!strList.isEmpty()) {
				portButtons[i].setPathList(strList);
				chaButtons[i / chaSize].addPathList(strList);
			}
			else
				portButtons[i].clearPathList();
	    }
	    
	    // Runs after the loop, including for a null node, which empties the image label.
	    subImageLabel.updateInfo(node);
	}

    /**
     * Computed from the current widths at each call, so that the lines follow a resize.
     */
    double[] getPorts(LineView lv)
    {
		{
	    	portPoints = new double[portButtons.length];
	    	double buttonWidth = portButtons[0].getWidth() + 1;
	    	// Example: a 400 px view with 16 buttons 24 px wide gives buttonWidth 25 and baseX 200
	    	// - 200 + 12.5 = 12.5, so the points run 12.5, 37.5 ... 387.5, symmetric about 200.
	    	// portButtons[0] must exist.
	    	double baseX = (lv.getWidth() / 2) - (buttonWidth * (portButtons.length / 2)) + (buttonWidth / 2);

	    	for(int i = 0; i < portPoints.length; i++)
	    	{
				portPoints[i] = baseX + (buttonWidth * i);
			}
		}
		return portPoints;
    }
}
