/*
 * Connects an EJS vector-components model to its generated view and sets up the simulation runtime
 * around them. The constructor links model and view in both directions, sets frame rate and steps
 * per display, resets, and applies a locale taken from an applet parameter when one is given. The
 * locale step leads to setViewLocale, which writes labels, window titles, sizes and number formats
 * onto view elements looked up by name before deferring to the superclass. The window names
 * returned by getWindowsList and getMainWindow are the same names used for the two frames there.
 * initMoodle opens a Moodle connection only when the applet supplies every parameter it needs.
 */
package FENBEREX.TS_No1_VectorComponents_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class TS_No1_VectorComponentsSimulation extends Simulation {
    /**
     * Holds the same view object that is also stored in model._view, kept here so setViewLocale
     * can look up elements by name without going through the model.
     */
    private TS_No1_VectorComponentsView mMainView;

    public TS_No1_VectorComponentsSimulation(TS_No1_VectorComponents model, String _viewClass, Frame frame, URL codebase, boolean top) {
        videoUtil = new VideoUtil();
        try {
            // An unset property gives null, and "true".equals(null) is false, so the flag is true
            // only when the property is exactly "true"; System.getProperty can throw a
            // SecurityException where property access is restricted, which the catch turns into
            // false.
            setUnderEjs("true".equals(System.getProperty("osp_ejs")));
        }
        catch(Exception _exc) {
            setUnderEjs(false);
        }
        setCodebase(codebase);
        setModel(model);
        // The back-reference is set before the view is built, and the view's constructor is also
        // handed this simulation.
        model._simulation = this;
        // The chained assignment stores one view in both the model and mMainView, so the two
        // references cannot drift apart.
        mMainView = model._view = new TS_No1_VectorComponentsView(this, _viewClass, frame);
        setView(model._view);
        if(model._isApplet()) {
            // "MainFrame" must match the name returned by getMainWindow and the element configured
            // first in setViewLocale.
            model._getApplet().captureWindow(model, "MainFrame");
        }
        setFPS(20);
        // The steps-per-display value comes from the model rather than being fixed here, while the
        // frame rate above is fixed at 20.
        setStepsPerDisplay(model._getPreferredStepsPerDisplay());
        // The two branches differ only in whether autoplay is turned off before or after reset
        // runs.
        if(top) {
            setAutoplay(false);
            reset();
        } else {
            reset();
            setAutoplay(false);
        }
        recreateDescriptionPanel();
        // Both the applet and its "locale" parameter are checked, so outside an applet, or with no
        // such parameter, the else branch reapplies the locale item already in effect.
        if(model._getApplet() != null && model._getApplet().getParameter("locale") != null) {
            setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")), false);
        }
        else setLocaleItem(getLocaleItem(), false);
    }


    public List<String> getWindowsList() {
        // A new list is built on every call, so callers may change it without affecting later
        // results.
        List<String> list = new ArrayList<String>(); // Generate frames list
        // These two names must match the frame element names used in setViewLocale; a renamed
        // frame needs both places changed.
        list.add("MainFrame");
        list.add("InstructionFrame");
        return list;
    }


    public String getMainWindow() {
        return "MainFrame";
    }

    /**
     * Each element is fetched by the name it has in the view tree, and setProperty returns the
     * element, which lets title and size be chained; sizes are "width,height" strings, so
     * "732,673" is 732 wide by 673 high.
     */
    protected void setViewLocale() { // Set Locale to view tree
        mMainView.getConfigurableElement("MainFrame").setProperty("title", "Vector Components - Main Frame").setProperty("size", "732,673");
        mMainView.getConfigurableElement("UpperContainerPanel");
        mMainView.getConfigurableElement("NotationPanel");
        mMainView.getConfigurableElement("TopRow");
        mMainView.getConfigurableElement("ALabel").setProperty("text", "A: vector magnitude");
        mMainView.getConfigurableElement("AxLabel").setProperty("text", "Ax: x-component");
        mMainView.getConfigurableElement("AyLabel").setProperty("text", "Ay: y-component");
        mMainView.getConfigurableElement("BottomRow");
        // The doubled backslash in Java source puts a single backslash into the label text, so the
        // label receives $\theta$.
        mMainView.getConfigurableElement("ThetaLabel").setProperty("text", "$\\theta$: polar angle measured anti-clockwise from +x-axis");
        mMainView.getConfigurableElement("DisplayComponentsPanel").setProperty("size", "0,60");
        mMainView.getConfigurableElement("ACompsCheckBox").setProperty("text", " Display Component Vectors");
        mMainView.getConfigurableElement("VectorDrawingPanel");
        mMainView.getConfigurableElement("xGridSegmentSet");
        mMainView.getConfigurableElement("yGridSegmentSet");
        mMainView.getConfigurableElement("xAxisArrow");
        mMainView.getConfigurableElement("yAxisArrow");
        mMainView.getConfigurableElement("VectorAx");
        mMainView.getConfigurableElement("VectorAy");
        mMainView.getConfigurableElement("VectorA");
        mMainView.getConfigurableElement("xText").setProperty("text", "x (m)");
        mMainView.getConfigurableElement("yText").setProperty("text", "y (m)");
        mMainView.getConfigurableElement("xPosPoint").setProperty("text", "5");
        mMainView.getConfigurableElement("yPosPoint").setProperty("text", "5");
        mMainView.getConfigurableElement("BottomPanel");
        mMainView.getConfigurableElement("ButtonsPanel");
        mMainView.getConfigurableElement("RandomGenerateButton").setProperty("text", "Generate Another Displacement Vector").setProperty("size", "400,40");
        mMainView.getConfigurableElement("TestYourSkillsPanel").setProperty("size", "0,60");
        mMainView.getConfigurableElement("TakeTestButton").setProperty("text", "Test Your Skills");
        mMainView.getConfigurableElement("ComponentsPanel");
        mMainView.getConfigurableElement("ContainerPanel");
        mMainView.getConfigurableElement("StudentInputPanel");
        mMainView.getConfigurableElement("APanel");
        mMainView.getConfigurableElement("StudentALabel").setProperty("text", "A = ");
        // The three student length fields use a pattern with three places after the point, while
        // the angle field below uses two.
        mMainView.getConfigurableElement("StudentAField").setProperty("format", "##.###");
        mMainView.getConfigurableElement("StudentAUnitLabel").setProperty("text", "m");
        mMainView.getConfigurableElement("AxPanel");
        mMainView.getConfigurableElement("StudentAxLabel").setProperty("text", "Ax = ");
        mMainView.getConfigurableElement("StudentAxField").setProperty("format", "##.###");
        mMainView.getConfigurableElement("StudentAxUnitLabel").setProperty("text", "m");
        mMainView.getConfigurableElement("AyPanel");
        mMainView.getConfigurableElement("StudentAyLabel").setProperty("text", "Ay = ");
        mMainView.getConfigurableElement("StudentAyField").setProperty("format", "##.###");
        mMainView.getConfigurableElement("StudentAyUnitLabel").setProperty("text", "m");
        mMainView.getConfigurableElement("AthetaPanel");
        mMainView.getConfigurableElement("StudentAThetaLabel").setProperty("text", "$\\theta$ = ");
        mMainView.getConfigurableElement("StudentAThetaField").setProperty("format", "###.##");
        mMainView.getConfigurableElement("StudentAThetaUnitLabel").setProperty("text", "deg");
        mMainView.getConfigurableElement("FeedbackPanel");
        // Each indicator gets only its "on" text here; all four share the word CORRECT.
        mMainView.getConfigurableElement("AIndicator").setProperty("textOn", "CORRECT");
        mMainView.getConfigurableElement("AxIndicator").setProperty("textOn", "CORRECT");
        mMainView.getConfigurableElement("AyIndicator").setProperty("textOn", "CORRECT");
        mMainView.getConfigurableElement("AthetaIndicator").setProperty("textOn", "CORRECT");
        mMainView.getConfigurableElement("AnswerPanel");
        mMainView.getConfigurableElement("AnswerAPanel");
        mMainView.getConfigurableElement("AnswerALabel").setProperty("text", "A = ");
        // The answer fields add the unit to the format itself, " m" or " deg", whereas the student
        // fields show units in separate labels.
        mMainView.getConfigurableElement("AnswerAField").setProperty("format", "##.### m");
        mMainView.getConfigurableElement("AnswerAxPanel");
        mMainView.getConfigurableElement("AnswerAxLabel").setProperty("text", "Ax = ");
        mMainView.getConfigurableElement("AnswerAxField").setProperty("format", "##.### m");
        mMainView.getConfigurableElement("AnswerAyPanel");
        mMainView.getConfigurableElement("AnswerAyLabel").setProperty("text", "Ay = ");
        mMainView.getConfigurableElement("AnswerAyField").setProperty("format", "##.### m");
        mMainView.getConfigurableElement("AnswerAthetaPanel");
        mMainView.getConfigurableElement("AnswerAThetaLabel").setProperty("text", "$\\theta$ = ");
        mMainView.getConfigurableElement("AnswerAThetaField").setProperty("format", "###.## deg");
        mMainView.getConfigurableElement("ShowAnswersPanel");
        mMainView.getConfigurableElement("ShowAnswersCheckBox").setProperty("text", "Show Answers");
        // The instruction window gets its own title and a size of 773 by 274, separate from the
        // main frame.
        mMainView.getConfigurableElement("InstructionFrame").setProperty("title", "Vector Components - Instruction Frame").setProperty("size", "773,274");
        mMainView.getConfigurableElement("InstructionPanel");
        mMainView.getConfigurableElement("FirstRowPanel");
        // The instructions are split over seven labels, one per row panel, so rewording may mean
        // moving text between rows to keep line lengths even.
        mMainView.getConfigurableElement("FirstLineInstructionLabel").setProperty("text", "Shown in bold red is a displacement vector A that you can resize or ");
        mMainView.getConfigurableElement("SecondRowPanel");
        mMainView.getConfigurableElement("SecondLineInstructionLabel").setProperty("text", "drag about the co-ordinate system. See the effect that resizing and ");
        mMainView.getConfigurableElement("ThirdRowPanel");
        mMainView.getConfigurableElement("ThirdLineInstructionLabel").setProperty("text", "dragging has on it's magnitude A, polar angle $\\theta$ and components Ax & Ay.");
        mMainView.getConfigurableElement("FourthRowPanel");
        mMainView.getConfigurableElement("FourthLineInstructionLabel").setProperty("text", "Instead of dragging and resizing the vector, the simulation can randomly");
        mMainView.getConfigurableElement("FifthRowPanel");
        mMainView.getConfigurableElement("FifthLineInstructionLabel").setProperty("text", "generate different vectors for you.");
        mMainView.getConfigurableElement("SixthRowPanel");
        mMainView.getConfigurableElement("SixthLineInstructionLabel").setProperty("text", "Once you're confident you can calculate the displayed properties of ");
        mMainView.getConfigurableElement("SeventhRowPanel");
        mMainView.getConfigurableElement("SeventhLineInstructionLabel").setProperty("text", "the vector, take the test!");
        // The superclass call comes last, after every local property has been set.
        super.setViewLocale();
    }

    public LauncherApplet initMoodle() { // Set Moodle
        // The superclass result decides everything else; a null applet skips the parameter checks
        // and is returned unchanged.
        LauncherApplet applet = super.initMoodle();
        if (applet!=null) { // Get parameters from applet
            // All six parameters must be non-null; if any one is missing, no connection is created
            // and the moodle field is left as it was.
            if (applet.getParameter("moodle_upload_file")!=null &&
                applet.getParameter("ejsapp_id")!=null &&
                applet.getParameter("user_id")!=null &&
                applet.getParameter("context_id")!=null &&
                applet.getParameter("language")!=null &&
                applet.getParameter("username")!=null) {
                moodle = new MoodleConnection(applet, this);
            }
        }
        // The applet is returned whether or not a connection was made, so a non-null result does
        // not mean Moodle is connected.
        return applet;
    }
}
