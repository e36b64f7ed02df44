package FENBEREX.TS_No1_VectorComponents_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class TS_No1_VectorComponents extends Model {

	public TS_No1_VectorComponentsSimulation _simulation = null;
	public TS_No1_VectorComponentsView _view = null;
	public TS_No1_VectorComponents _model = this;

	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	public static void _addHtmlPageInfo (String pageName, String language,String fileName, String type) {
		// The page set is registered even when the language yields no LocaleItem and nothing is
		// added to it.
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(pageName);
		if (pageSet == null) {
			pageSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(pageName,pageSet);
		}
		LocaleItem localeItem = LocaleItem.getLocaleItem(language);
		if (localeItem != null) {
			pageSet.add(new HtmlPageInfo(localeItem,fileName,type));
		}
	}
	
	/**
	 * An exact locale match is returned at once. Otherwise the default-locale entry is used, or
	 * null when there is neither or the page name is unknown. If several entries are marked
	 * default, the last one met in HashSet order wins.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo (String pageName, LocaleItem locale) {
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(pageName);
		if (pageSet == null) return null;
		HtmlPageInfo toReturn = null;
		for (HtmlPageInfo htmlPageInfo :  pageSet) {
			if (htmlPageInfo.getLocaleItem().isDefaultItem()) {
			  toReturn = htmlPageInfo;
			}
			if (htmlPageInfo.getLocaleItem().equals(locale)) {
			  return htmlPageInfo;
			}
		}
		return toReturn;
	}
	
	public HtmlPageInfo _getHtmlPageInfo (String pageName, LocaleItem locale) {
		return _getHtmlPageClassInfo(pageName,locale);
	}

	static {
		__translatorUtil = new TranslatorUtil();
	}

	public static String _getEjsModel () {
		return "/FENBEREX/TS_No1_VectorComponents.ejs";
	}

	public static String _getModelDirectory () {
		return "FENBEREX/";
	}

	public static Dimension _getEjsAppletDimension() {
		return new Dimension(732, 696);
	}

	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	}

	public static boolean _common_initialization (final String[] arguments) {
		String lookAndFeel = null;
		boolean decorated = true;
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				// This flag consumes the next argument as its value.
				if (arguments[i].equals("-_lookAndFeel")) lookAndFeel = arguments[++i];
				else if (arguments[i].equals("-_decorateWindows")) decorated = true;
				else if (arguments[i].equals("-_doNotDecorateWindows")) decorated = false;
			}
		}
		if (lookAndFeel != null) OSPRuntime.setLookAndFeel(decorated,lookAndFeel);
		ResourceLoader.addSearchPath(_getModelDirectory()); // Add the path for Easy Java Simulations
    boolean pathSet = false;
		boolean commandLine = false;
		try {
			// Errors reading system properties are ignored, and the defaults are kept.
			if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
		} catch (Exception exc)  {}
		try {
			if (System.getProperty("osp_ejs")!=null) {
				commandLine = true;
				Simulation.setPathToLibrary("C:/Program Files/EJS_5.01beta_141014/EJS_5.01beta/bin/config/");
        pathSet = true; 
			}
		} catch (Exception exc)  {pathSet = false;}
		// A missing or non-numeric "screen" property makes parseInt throw, and the default screen
		// is kept.
		try {
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); 
		} catch (Exception exc) {}
    // The library path is set here unless the earlier call completed.
    if (pathSet == false) {
			Simulation.setPathToLibrary("C:/Program Files/EJS_5.01beta_141014/EJS_5.01beta/bin/config/");
    }
		return true;
	}

	/**
	* Standard main method for all Easy Java Simulations
	* @param args String[] required to handle arguments during construction of the Simulation
	*/
	public static void main(final String[] args) {
		if (!_common_initialization(args)) {
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new TS_No1_VectorComponents(args); // call the constructor
	}

	public static JComponent getModelPane(final String[] args, final JFrame frame) {
		if (!_common_initialization(args)) {
			return null;
		}
		   
			TS_No1_VectorComponents model = new TS_No1_VectorComponents("MainFrame",frame,null,null,args,true);
			return (JComponent)model._getView().getComponent("MainFrame");
	}

	public TS_No1_VectorComponents () {
		this(null,null,null,null,null,false); // construct model
	}
	  
	public TS_No1_VectorComponents (final String[] arguments) {
		this(null,null,null,null,arguments,true); // construct model
	}

	public TS_No1_VectorComponents (final String _name, final Frame _frame, final URL _codeBase, final LauncherApplet _applet, final String[] _arguments, final boolean visibleView) {
		super();
		// Windows stay hidden while the simulation is built and the arguments are applied. They
		// are released only after both steps finish.
		ControlWindow.setKeepHidden(true);
    __theArguments = _arguments;
    __theApplet = _applet;
		final NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) {
			final DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
		}
		_simulation = new TS_No1_VectorComponentsSimulation(this,_name,_frame,_codeBase,visibleView); // construct simulation
		_simulation.processArguments(_arguments);
		ControlWindow.setKeepHidden(false);
	}

	public String _getClassEjsModel () {
		return _getEjsModel();
	}
	
	public Set<String> _getClassEjsResources () {
		return _getEjsResources();
	}
	
	public String _getClassModelDirectory () {
		return _getModelDirectory();
	}
	
	public View _getView () {
		return _view;
	}

	public Simulation _getSimulation () {
		return _simulation;
	}

	public int _getPreferredStepsPerDisplay() {
		return 1;
	}

	/**  resets the model to its initial state */
	public void _resetModel() {
		_isEnabled_initialization1 = true; // used by the page selection algorithm  
		_isEnabled_constraints1 = true; // used by the page selection algorithm  
		Ax = 2; // x-component of the vector A
		Ay = 2; // y-component of the vector A
		A0x = 0; // x coordinate of the tail of the vector A
		A0y = 0; // y coordinate of the tail of the vector A
		A0xxComp = A0x; // x coordinate of the tail of the x-component of the vector A
		A0yxComp = A0y; // y coordinate of the tail of the x-component of the vector A
		A0xyComp = A0x; // x coordinate of the tail of the y-component of the vector A
		A0yyComp = A0y; // y coordinate of the tail of the y-component of the vector A
		showAComps = false; // true if the components of A are displayed
		xRuler = new double[13]; // x values for rulers marks
		yRuler = new double[13]; // y values for rulers marks
		TestYourSkills = false; // true if the student chooses to TEST YOUR SKILLS

		ToleranceA = 0.2; // tolerance for A, based on its magnitude 
		ToleranceAx = 0.2; // tolerance for Ax, based on the x-component value
		ToleranceAy = 0.2; // tolerance for Ay, based on the y-component value
		ToleranceAtheta = 0.1; // tolerance for Atheta, based on the angle value
		ShowAnswers = false; // true if Student clicks on SHOW ANSWERS
	}

	/** reset the solvers when parameters have been automatically changed */
	public void _automaticResetSolvers() { }

	/** resets the solvers */
	public void _resetSolvers() { }

	/** initializes the model variables to prepare for a run. */
	public void _initializeModel() {
		// A page can set __shouldBreak to stop the rest of the step, in which case the solvers are
		// not initialized.
		__shouldBreak = false;
		if( _isEnabled_initialization1 ) _initialization1(); // Initialization
		if( __shouldBreak ) return;
		_initializeSolvers();
	}
	
	/** initializes the solvers */
	public void _initializeSolvers() { }

	/**
	 * Advances Step. Override this method to perform differently
	 */
	public void _stepModel() {
		__shouldBreak = false;
	}

	/** updates the model variables by performing a step */
	public void _updateModel() {
		__shouldBreak = false;
		if( _isEnabled_constraints1 ) _constraints1(); // Update Algebraic Variables
		if( __shouldBreak ) return;
	}

	/** ends the simulation and releases the model's arrays */
	public void _freeMemory() { 
		getSimulation().setEnded();
		xRuler = null; // this clears the array making it eligible for garbage collection
		yRuler = null; // this clears the array making it eligible for garbage collection
		System.gc(); // recommends a garbage collection
	}

// -------------------------------------------------------------
// Model variables
// -------------------------------------------------------------

	public double Ax = 2; // x-component of the vector A
	public double Ay = 2; // y-component of the vector A
	public double Atheta; // angle to the x-axis of the vector A, in degrees
	public double A0x = 0; // x coordinate of the tail of the vector A
	public double A0y = 0; // y coordinate of the tail of the vector A
	public double A0xxComp = A0x; // x coordinate of the tail of the x-component of the vector A
	public double A0yxComp = A0y; // y coordinate of the tail of the x-component of the vector A
	public double A0xyComp = A0x; // x coordinate of the tail of the y-component of the vector A
	public double A0yyComp = A0y; // y coordinate of the tail of the y-component of the vector A
	public boolean showAComps = false; // true if the components of A are displayed
	public double[] xRuler; // x values for rulers marks
	public double[] yRuler; // y values for rulers marks
	public boolean TestYourSkills = false; // true if the student chooses to TEST YOUR SKILLS
	public double StudentA; // magnitude value for Student
	public double StudentAx; // x-component value for Student 
	public double StudentAy; // y-component value for Student 
	public double StudentAtheta; // angle value for Student 
	public boolean CorrectA; // Student answer is correct for magnitude
	public boolean CorrectAx; // Student answer is correct for x-component 
	public boolean CorrectAy; // Student answer is correct for y-component
	public boolean CorrectAtheta; // Student answer is correct for angle 

	public double ToleranceA = 0.2; // tolerance for A, based on its magnitude 
	public double ToleranceAx = 0.2; // tolerance for Ax, based on the x-component value
	public double ToleranceAy = 0.2; // tolerance for Ay, based on the y-component value
	public double ToleranceAtheta = 0.1; // tolerance for Atheta, based on the angle value
	public boolean ShowAnswers = false; // true if Student clicks on SHOW ANSWERS
	public String ANotCorrectMessage = ""; // message when A is not correct
	public String AxNotCorrectMessage = ""; // message when Ax is not correct
	public String AyNotCorrectMessage = ""; // message when Ay is not correct
	public String AthetaNotCorrectMessage = ""; // message when Atheta is not correct
	public Color ANotCorrectColor; // message color when A is not correct
	public Color AxNotCorrectColor; // message color when Ax is not correct
	public Color AyNotCorrectColor; // message color when Ay is not correct
	public Color AthetaNotCorrectColor; // message color when Atheta is not correct

// ----------------------------------------
// Internal methods and initialization code
// ----------------------------------------

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_constraints1 = true;

	/**
	 * Page names must match exactly. An unknown name changes nothing and only prints a warning.
	 */
	public void _setPageEnabled(final String page_name, final boolean enabled) {
		int found = 0;
		if( "Init Page".equals(page_name) ) {
			found++;
			_isEnabled_initialization1 = enabled;
		}
		if( "Fixed Relations Page".equals(page_name) ) {
			found++;
			_isEnabled_constraints1 = enabled;
		}
		if( found == 0 ) System.out.println("_setPageEnabled() warning. Page not found: "+page_name);
	}

	// Get the initialization code
	public void _initialization1() {
		// There are 13 marks, at -6, -5, ..., 6, matching the array size set in _resetModel. The
		// arrays are null after _freeMemory, so this needs a _resetModel first.
		for (int i = 0; i < 13; i++) { // create the rulers' mark positions
			xRuler[i] = -6 + i;
			yRuler[i] = -6 + i;
		}

		// fix arrow type for vectors 
		_view.VectorA.setArrowType(5); 
		_view.VectorAx.setArrowType(5); 
		_view.VectorAy.setArrowType(5); 
		
		// NaN shows the answer fields as blank, and the constraints then report "ENTER VALUE".
		GenerateRandomComponents(); // generate random values for components and tail of A

		// set Student values to NaN so that TextField is initialized in blank 
		StudentA = Double.NaN;
		StudentAx = Double.NaN;
		StudentAy = Double.NaN;
		StudentAtheta = Double.NaN;

	} // end of initialization code

	public double A; // magnitude of the vector A
	// Get the algebraic relations code
	public void _constraints1() {
		// Each answer passes when it lies within plus or minus its tolerance, bounds included. For
		// Ax = Ay = 2, A is about 2.83 and any StudentA from 2.63 to 3.03 passes.
		A = Math.sqrt(Ax*Ax + Ay*Ay); // the magnitude of the vector A
		// atan2 takes (Ax, Ay) here, the reverse of the usual (y, x) order, so the result is the
		// angle from the +y axis towards +x. It lies in [-pi, pi].
		Atheta = Math.atan2(Ax, Ay); // the angle, in radians
		// Each branch turns that angle into one measured anticlockwise from +x, in [0, 2pi). For
		// Ax = 1, Ay = -1, atan2 gives 3pi/4, and 5pi/2 - 3pi/4 = 7pi/4, which is 315 degrees. For
		// Ax = Ay = -1 it gives -3pi/4, and pi/2 + 3pi/4 = 5pi/4, which is 225 degrees.
		if (Atheta >= 0 && Atheta <= Math.PI/2) Atheta = Math.PI/2 - Atheta;
		else if (Atheta > Math.PI /2 && Atheta <= Math.PI) Atheta = (2*Math.PI - Math.PI/2) + (Math.PI - Atheta);
		else if (Atheta <= 0 && Atheta >= -Math.PI/2) Atheta = (Math.PI/2 - Atheta);
		else if (Atheta <= -Math.PI/2 && Atheta >= -Math.PI) Atheta = (Math.PI/2 - Atheta);
		Atheta = (180/Math.PI) * Atheta; // convert to degrees
		
		// compare tolerance ranges and answers of student

		if (StudentA >= A - ToleranceA && StudentA <= A + ToleranceA) CorrectA = true;
		else CorrectA = false;

		// A blank field holds NaN, and NaN fails both bounds of the range test above, so CorrectA
		// stays false. The message is then "ENTER VALUE" rather than "TRY AGAIN". Both the message
		// and the color are set whether or not the answer is correct.
		if (Double.isNaN(StudentA)) {
		  ANotCorrectMessage = "ENTER VALUE"; 	
		  ANotCorrectColor = Color.yellow;
		}
    else {
		  ANotCorrectMessage = "TRY AGAIN";
		  ANotCorrectColor = Color.red;
		}
    
		if (StudentAx >= Ax - ToleranceAx && StudentAx <= Ax + ToleranceAx) CorrectAx = true;
		else CorrectAx = false;

		if (Double.isNaN(StudentAx)) {
		  AxNotCorrectMessage = "ENTER VALUE"; 	
		  AxNotCorrectColor = Color.yellow;
		}
    else {
		  AxNotCorrectMessage = "TRY AGAIN";
		  AxNotCorrectColor = Color.red;
		}
    
		if (StudentAy >= Ay - ToleranceAy && StudentAy <= Ay + ToleranceAy) CorrectAy = true;
		else CorrectAy = false;

		if (Double.isNaN(StudentAy)) {
		  AyNotCorrectMessage = "ENTER VALUE"; 	
		  AyNotCorrectColor = Color.yellow;
		}
    else {
		  AyNotCorrectMessage = "TRY AGAIN";
		  AyNotCorrectColor = Color.red;
		}
    
		if (StudentAtheta >= Atheta - ToleranceAtheta && StudentAtheta <= Atheta + ToleranceAtheta) CorrectAtheta = true;
		else CorrectAtheta = false;

			if (Double.isNaN(StudentAtheta)) {
		  AthetaNotCorrectMessage = "ENTER VALUE"; 	
		  AthetaNotCorrectColor = Color.yellow;
		}
    else {
		  AthetaNotCorrectMessage = "TRY AGAIN";
		  AthetaNotCorrectColor = Color.red;
		}

		// This keeps ShowAnswers on at every update outside a test. Only the take-test action
		// turns it off.
		if (TestYourSkills == false) ShowAnswers = true;

	} // end of constraints1 code
	
	public void GenerateRandomComponents() {
		// for Ax generate a random half-integer value between -5 and 5
		// then, depending on Ax sign, generate a tail position A0x
		Ax = ((int) ((200 * Math.random() - 100)/10.0))/2.0;
		// Ax = (int)(20 * rand - 10) / 2, and the cast truncates towards zero. That gives
		// half-integers from -4.5 to 4.5, with 0 twice as likely as any other value. The tail is
		// then placed so that tail and head both stay within about -5 to 5. For Ax = -3 the raw
		// value spans [-4, 10), so tails run from -2 to 4.5 and heads from -5 to 1.5.
		if (Ax <= 0) A0x = ((int)((20*(10+Ax)* Math.random() - 20*(5+Ax))/10.0))/2.0 ;
		else A0x = ((int) ((20*(10-Ax) * Math.random() - 100)/10.0))/2.0 ;
		
		// for Ay generate a random half-integer value between -5 and 5
		// then, depending on Ay sign, generate a tail position A0y
		Ay = ((int) ((200 * Math.random() - 100)/10.0))/2.0;
		// The recursive call replaces Ax, A0x, Ay and A0y. The outer call then recomputes A0y from
		// the final Ay, so the tail still matches the head. Both components are zero with a chance
		// of about 1 in 100.
		if (Ax == 0 && Ay == 0 ) GenerateRandomComponents(); // call again to avoid a zero vector
		if (Ay <= 0) A0y = ((int)((20*(10+Ay) * Math.random() - 20*(5+Ay))/10.0))/2.0 ;
		else A0y = ((int) ((20*(10-Ay) * Math.random() - 100)/10.0))/2.0 ;
		
		// The x-component's tail x and the y-component's tail y follow A's tail. The drag and
		// release actions repeat this whenever A is moved.
		A0xxComp = A0x;
		A0yyComp = A0y;
	}	

// --------------------------
// Control custom methods
// --------------------------

	public boolean _method_for_DisplayComponentsPanel_visible() {
		// The help panels are visible only while no test is running.
		return !TestYourSkills;
	}
	public void _method_for_VectorA_dragAction() {
		A0xxComp = A0x;
		A0yyComp = A0y;
	}
	public void _method_for_VectorA_releaseAction() {
		A0xxComp = A0x;
		A0yyComp = A0y;
	}
	public void _method_for_RandomGenerateButton_action() {
		
		// set Student values to NaN so that TextField is initialized in blank 
		StudentA = Double.NaN;
		StudentAx = Double.NaN;
		StudentAy = Double.NaN;
		StudentAtheta = Double.NaN;
		
		GenerateRandomComponents();		
		
	}

	public boolean _method_for_TestYourSkillsPanel_visible() {
		return !TestYourSkills;
	}
	/**
	 * Each test starts from a new random vector with the fields blank, and with the components and
	 * answers hidden.
	 */
	public void _method_for_TakeTestButton_action() {
		TestYourSkills = true;
		ShowAnswers = false;
		showAComps = false;
		
		// set Student values to NaN so that TextField is initialized in blank  
		StudentA = Double.NaN;
		StudentAx = Double.NaN;
		StudentAy = Double.NaN;
		StudentAtheta = Double.NaN;
		
		GenerateRandomComponents();		
	}
	public boolean _method_for_AnswerALabel_visible() {
		return !TestYourSkills;
	}
	public boolean _method_for_AnswerAxLabel_visible() {
		return !TestYourSkills;
	}
	public boolean _method_for_AnswerAyLabel_visible() {
		return !TestYourSkills;
	}
	public boolean _method_for_AnswerAThetaLabel_visible() {
		return !TestYourSkills;
	}

} // end of TS_No1_VectorComponents class
