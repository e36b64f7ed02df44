/*
 * Builds and keeps in step a two-window Swing interface for a vector exercise: a main frame with a
 * fixed-range drawing panel holding a draggable, resizable arrow, two optional thin arrows, a grid
 * and axes, plus buttons, student entry fields, read-only feedback buttons and answer fields, and
 * a second frame of seven instruction lines. The constructor links view and model both ways,
 * resets the model, builds every control on the Swing event thread through createControl and
 * createControl50, and updates before and after that build. Values flow from model fields to named
 * view variables in propagateValues and back in read(String), for 35 names that each own one
 * boolean flag. blockVariable clears a flag so propagateValues stops writing that variable, and
 * read(String) or reset sets it again. Button presses, arrow drags and several visibility rules
 * call model methods by name.
 */
package FENBEREX.TS_No1_VectorComponents_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Set;

/**
 * Holds one public reference per created control, filled from each element's getObject() during
 * createControl and createControl50; until that build has run on the event thread, every one of
 * these references is null.
 */
class TS_No1_VectorComponentsView extends EjsControl implements View {
	/**
	 * Simulation given to the constructor; propagateValues asks it for the play and pause state on
	 * every call.
	 */
	private TS_No1_VectorComponentsSimulation _simulation = null;
	/**
	 * Model taken from the simulation in the constructor; read(String) writes its fields and
	 * propagateValues reads them, so all syncing in both directions goes through this one object.
	 */
	private TS_No1_VectorComponents _model = null;

	/**
	 * The two frames are kept as plain Component, because only that cast is applied to their
	 * getObject() result; the other fields carry the Swing or drawing type their getObject() is
	 * cast to.
	 */
	public Component MainFrame;
	/**
	 * Panel at the top of the main frame, stacking the notation box and the row holding the
	 * checkbox for the thin arrows.
	 */
	public JPanel UpperContainerPanel;
	public JPanel NotationPanel;
	public JPanel TopRow;
	public JLabel ALabel;
	public JLabel AxLabel;
	public JLabel AyLabel;
	public JPanel BottomRow;
	public JLabel ThetaLabel;
	/**
	 * Row whose visibility comes from a model method rather than a variable; it holds the checkbox
	 * bound to showAComps.
	 */
	public JPanel DisplayComponentsPanel;
	public JCheckBox ACompsCheckBox;
	/**
	 * Drawing surface for the grid, axes, arrows and text below, all placed in its fixed world
	 * coordinates.
	 */
	public DrawingPanel2D VectorDrawingPanel;
	/**
	 * The two segment sets of 13 segments each form the background grid; their per-segment
	 * positions come from the model's xRuler and yRuler arrays.
	 */
	public Set xGridSegmentSet;
	public Set yGridSegmentSet;
	public ElementArrow xAxisArrow;
	public ElementArrow yAxisArrow;
	/**
	 * VectorAx and VectorAy are the thin arrows shown only while showAComps is true; VectorA is
	 * the thick arrow the user can move and resize.
	 */
	public ElementArrow VectorAx;
	public ElementArrow VectorAy;
	public ElementArrow VectorA;
	public ElementText xText;
	public ElementText yText;
	public ElementText xPosPoint;
	public ElementText yPosPoint;
	/**
	 * Panel at the bottom of the main frame; it holds the generate row, the test row and the panel
	 * of entry, feedback and answer rows.
	 */
	public JPanel BottomPanel;
	public JPanel ButtonsPanel;
	public JButton RandomGenerateButton;
	public JPanel TestYourSkillsPanel;
	public JButton TakeTestButton;
	public JPanel ComponentsPanel;
	public JPanel ContainerPanel;
	/**
	 * Entry row with one bordered panel per quantity, each holding a label, a number field and a
	 * unit label.
	 */
	public JPanel StudentInputPanel;
	public JPanel APanel;
	public JLabel StudentALabel;
	public JTextField StudentAField;
	public JLabel StudentAUnitLabel;
	public JPanel AxPanel;
	public JLabel StudentAxLabel;
	public JTextField StudentAxField;
	public JLabel StudentAxUnitLabel;
	public JPanel AyPanel;
	public JLabel StudentAyLabel;
	public JTextField StudentAyField;
	public JLabel StudentAyUnitLabel;
	public JPanel AthetaPanel;
	public JLabel StudentAThetaLabel;
	public JTextField StudentAThetaField;
	public JLabel StudentAThetaUnitLabel;
	public JPanel FeedbackPanel;
	/**
	 * Four disabled two-state buttons that display the CorrectA, CorrectAx, CorrectAy and
	 * CorrectAtheta flags, so they only report state and cannot be toggled by the user.
	 */
	public JButton AIndicator;
	public JButton AxIndicator;
	public JButton AyIndicator;
	public JButton AthetaIndicator;
	/**
	 * Row of four fields bound to the same variables that size and place the thick arrow, shown
	 * only while ShowAnswers is true.
	 */
	public JPanel AnswerPanel;
	public JPanel AnswerAPanel;
	public JLabel AnswerALabel;
	public JTextField AnswerAField;
	public JPanel AnswerAxPanel;
	public JLabel AnswerAxLabel;
	public JTextField AnswerAxField;
	public JPanel AnswerAyPanel;
	public JLabel AnswerAyLabel;
	public JTextField AnswerAyField;
	public JPanel AnswerAthetaPanel;
	public JLabel AnswerAThetaLabel;
	public JTextField AnswerAThetaField;
	public JPanel ShowAnswersPanel;
	public JCheckBox ShowAnswersCheckBox;
	/**
	 * Second top-level frame, separate from the main one, holding seven rows of fixed instruction
	 * text.
	 */
	public Component InstructionFrame;
	public JPanel InstructionPanel;
	public JPanel FirstRowPanel;
	public JLabel FirstLineInstructionLabel;
	public JPanel SecondRowPanel;
	public JLabel SecondLineInstructionLabel;
	public JPanel ThirdRowPanel;
	public JLabel ThirdLineInstructionLabel;
	public JPanel FourthRowPanel;
	public JLabel FourthLineInstructionLabel;
	public JPanel FifthRowPanel;
	public JLabel FifthLineInstructionLabel;
	public JPanel SixthRowPanel;
	public JLabel SixthLineInstructionLabel;
	public JPanel SeventhRowPanel;
	public JLabel SeventhLineInstructionLabel;
	/**
	 * One flag per synchronized variable, all starting true. propagateValues pushes a model value
	 * into the view only while its flag is true; blockVariable clears it, and read(String) or
	 * reset sets it again. Each name here must also appear in read(String), propagateValues,
	 * blockVariable and the constructor's addListener calls, or that variable drops out of one
	 * direction of syncing.
	 */
	private boolean __A_canBeChanged__ = true,
			__Ax_canBeChanged__ = true,
			__Ay_canBeChanged__ = true,
			__Atheta_canBeChanged__ = true,
			__A0x_canBeChanged__ = true,
			__A0y_canBeChanged__ = true,
			__A0xxComp_canBeChanged__ = true,
			__A0yxComp_canBeChanged__ = true,
			__A0xyComp_canBeChanged__ = true,
			__A0yyComp_canBeChanged__ = true,
			__showAComps_canBeChanged__ = true,
			__xRuler_canBeChanged__ = true,
			__yRuler_canBeChanged__ = true,
			__TestYourSkills_canBeChanged__ = true,
			__StudentA_canBeChanged__ = true,
			__StudentAx_canBeChanged__ = true,
			__StudentAy_canBeChanged__ = true,
			__StudentAtheta_canBeChanged__ = true,
			__CorrectA_canBeChanged__ = true,
			__CorrectAx_canBeChanged__ = true,
			__CorrectAy_canBeChanged__ = true,
			__CorrectAtheta_canBeChanged__ = true,
			__ToleranceA_canBeChanged__ = true,
			__ToleranceAx_canBeChanged__ = true,
			__ToleranceAy_canBeChanged__ = true,
			__ToleranceAtheta_canBeChanged__ = true,
			__ShowAnswers_canBeChanged__ = true,
			__ANotCorrectMessage_canBeChanged__ = true,
			__AxNotCorrectMessage_canBeChanged__ = true,
			__AyNotCorrectMessage_canBeChanged__ = true,
			__AthetaNotCorrectMessage_canBeChanged__ = true,
			__ANotCorrectColor_canBeChanged__ = true,
			__AxNotCorrectColor_canBeChanged__ = true,
			__AyNotCorrectColor_canBeChanged__ = true,
			__AthetaNotCorrectColor_canBeChanged__ = true;

	/**
	 * Sets up the two-way link before anything else: the model's _view points back here, and the
	 * simulation and model are registered as targets under "_simulation" and "_model", the same
	 * prefix the action and visibility strings in createControl use when they call model methods.
	 */
	public TS_No1_VectorComponentsView(TS_No1_VectorComponentsSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		_model = (TS_No1_VectorComponents) _simulation.getModel();
		_model._view = this;
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before initialize and the first update, so both of those start from
		// the model's initial values.
		_model._resetModel();
		initialize();
		// Simulation updating stays off while the controls are built and is switched on only after
		// the second update below, once the new controls already hold model values.
		setUpdateSimulation(false);

		// The codebase comes from the jnlp.codebase system property; if that property is absent or
		// is not a valid URL, the URL constructor throws, setUserCodebase is never reached and the
		// exception is silently dropped.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception _err) {
		}
		update();

		// Swing controls are built on the event dispatch thread: if already on it the build runs
		// directly, otherwise invokeAndWait blocks this thread until createControl has returned,
		// so the steps after this block run only once the build is over.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException _exc) {
				// A failure inside createControl arrives wrapped in InvocationTargetException; it
				// and an interrupt while waiting are only printed, and construction carries on.
				_exc.printStackTrace();
			} catch (InterruptedException _exc) {
				_exc.printStackTrace();
			}
		}
		addElementsMenuEntries();
		// This second update runs after createControl, so the new controls receive the current
		// model values. The earlier update ran before any control existed.
		update();
		setUpdateSimulation(true);
		// Listeners are registered last, after both updates, for exactly the same 35 names that
		// have flags, read branches, propagate branches and block branches; a new synchronized
		// variable needs an entry in each of these lists.
		addListener("A");
		addListener("Ax");
		addListener("Ay");
		addListener("Atheta");
		addListener("A0x");
		addListener("A0y");
		addListener("A0xxComp");
		addListener("A0yxComp");
		addListener("A0xyComp");
		addListener("A0yyComp");
		addListener("showAComps");
		addListener("xRuler");
		addListener("yRuler");
		addListener("TestYourSkills");
		addListener("StudentA");
		addListener("StudentAx");
		addListener("StudentAy");
		addListener("StudentAtheta");
		addListener("CorrectA");
		addListener("CorrectAx");
		addListener("CorrectAy");
		addListener("CorrectAtheta");
		addListener("ToleranceA");
		addListener("ToleranceAx");
		addListener("ToleranceAy");
		addListener("ToleranceAtheta");
		addListener("ShowAnswers");
		addListener("ANotCorrectMessage");
		addListener("AxNotCorrectMessage");
		addListener("AyNotCorrectMessage");
		addListener("AthetaNotCorrectMessage");
		addListener("ANotCorrectColor");
		addListener("AxNotCorrectColor");
		addListener("AyNotCorrectColor");
		addListener("AthetaNotCorrectColor");
	}

	/**
	 * Re-applies the literal appearance values given in createControl, such as titles, texts,
	 * colors, fonts, number formats, fixed sizes and fixed coordinates, but none of the bindings
	 * to model variables or model methods, so bound properties keep following the model after a
	 * reset.
	 */
	public void reset() {
		// The main frame is made visible again here in case it was hidden; its layout, location
		// and size from createControl are not re-applied.
		getElement("MainFrame").setProperty("title", "Vector Components - Main Frame").setProperty("visible", "true").setProperty("background", "WHITE");
		getElement("UpperContainerPanel").setProperty("background", "255,255,192,255");
		getElement("NotationPanel").setProperty("borderType", "LINE").setProperty("background", "255,255,192,255").setProperty("font", "Monospaced,PLAIN,16");
		getElement("TopRow");
		getElement("ALabel").setProperty("text", "A: vector magnitude");
		getElement("AxLabel").setProperty("text", "Ax: x-component");
		getElement("AyLabel").setProperty("text", "Ay: y-component");
		getElement("BottomRow");
		getElement("ThetaLabel").setProperty("text", "$\\theta$: polar angle measured anti-clockwise from +x-axis");
		getElement("DisplayComponentsPanel").setProperty("size", "0,60").setProperty("background", "WHITE").setProperty("font", "Monospaced,PLAIN,16");
		getElement("ACompsCheckBox").setProperty("selected", "false").setProperty("text", " Display Component Vectors");
		// The drawing window is put back to -7.7 to 7.7 on both axes with autoscaling off, so its
		// range does not depend on where the arrows are.
		getElement("VectorDrawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-7.7").setProperty("maximumX", "7.7").setProperty("minimumY", "-7.7").setProperty("maximumY", "7.7").setProperty("square", "true").setProperty("background", "WHITE");
		// Only the constant parts of the grid are restored; the per-segment positions stay bound
		// to xRuler and yRuler.
		getElement("xGridSegmentSet").setProperty("numberOfElements", "13").setProperty("y", "-6.").setProperty("sizeX", "0.").setProperty("sizeY", "12.").setProperty("elementposition", "SOUTH_WEST").setProperty("lineColor", "200,220,208,255");
		getElement("yGridSegmentSet").setProperty("numberOfElements", "13").setProperty("x", "-6.").setProperty("sizeX", "12.").setProperty("sizeY", "0.").setProperty("elementposition", "SOUTH_WEST").setProperty("lineColor", "200,220,208,255");
		getElement("xAxisArrow").setProperty("x", "0.").setProperty("y", "0.").setProperty("sizeX", "11.6").setProperty("sizeY", "0.").setProperty("style", "ARROW").setProperty("elementposition", "CENTERED").setProperty("lineColor", "GRAY").setProperty("fillColor", "GRAY").setProperty("lineWidth", "1");
		getElement("yAxisArrow").setProperty("x", "0.").setProperty("y", "0.").setProperty("sizeX", "0.").setProperty("sizeY", "11.6").setProperty("style", "ARROW").setProperty("elementposition", "CENTERED").setProperty("lineColor", "GRAY").setProperty("fillColor", "GRAY").setProperty("lineWidth", "1");
		// For the thin arrows only the zero size along the other axis and their style are
		// restored; their position, their bound size and their showAComps visibility are left as
		// bound.
		getElement("VectorAx").setProperty("sizeY", "0.").setProperty("enabledPosition", "ENABLED_NO_MOVE").setProperty("enabledSize", "ENABLED_NO_MOVE").setProperty("movesGroup", "false").setProperty("resizesGroup", "false").setProperty("style", "ARROW").setProperty("elementposition", "NORTH_EAST").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("lineWidth", "1");
		getElement("VectorAy").setProperty("sizeX", "0").setProperty("enabledPosition", "ENABLED_NO_MOVE").setProperty("enabledSize", "ENABLED_NO_MOVE").setProperty("movesGroup", "false").setProperty("resizesGroup", "false").setProperty("style", "ARROW").setProperty("elementposition", "NORTH_EAST").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("lineWidth", "1");
		// The thick arrow gets back its interaction settings and width 3, compared with width 1
		// for the thin arrows and axes; its position, size and drag and release actions stay as
		// set in createControl.
		getElement("VectorA").setProperty("enabledPosition", "ENABLED_ANY").setProperty("enabledSize", "ENABLED_ANY").setProperty("movesGroup", "false").setProperty("resizesGroup", "false").setProperty("sensitivity", "5").setProperty("style", "ARROW").setProperty("elementposition", "NORTH_EAST").setProperty("lineColor", "RED").setProperty("fillColor", "RED").setProperty("lineWidth", "3");
		getElement("xText").setProperty("x", "7.4").setProperty("y", "0.").setProperty("pixelSize", "true").setProperty("text", "x (m)").setProperty("font", "Monospaced,PLAIN,16");
		getElement("yText").setProperty("x", "0.4").setProperty("y", "6.6").setProperty("pixelSize", "true").setProperty("text", "y (m)").setProperty("font", "Monospaced,PLAIN,16");
		getElement("xPosPoint").setProperty("x", "5.0").setProperty("y", "-0.5").setProperty("pixelSize", "true").setProperty("text", "5").setProperty("font", "Monospaced,PLAIN,16");
		getElement("yPosPoint").setProperty("x", "-0.5").setProperty("y", "5.0").setProperty("pixelSize", "true").setProperty("text", "5").setProperty("font", "Monospaced,PLAIN,16");
		getElement("BottomPanel");
		getElement("ButtonsPanel").setProperty("background", "WHITE");
		// Button texts and colors are restored, while the model actions attached in createControl
		// stay in place.
		getElement("RandomGenerateButton").setProperty("text", "Generate Another Displacement Vector").setProperty("size", "400,40").setProperty("background", "LIGHTGRAY").setProperty("font", "Monospaced,PLAIN,16");
		getElement("TestYourSkillsPanel").setProperty("size", "0,60").setProperty("background", "WHITE").setProperty("font", "Monospaced,PLAIN,16");
		getElement("TakeTestButton").setProperty("text", "Test Your Skills").setProperty("background", "LIGHTGRAY");
		getElement("ComponentsPanel").setProperty("background", "255,255,192,255");
		getElement("ContainerPanel");
		getElement("StudentInputPanel").setProperty("foreground", "BLACK").setProperty("font", "Monospaced,PLAIN,16");
		getElement("APanel").setProperty("borderType", "LINE");
		getElement("StudentALabel").setProperty("text", "A = ").setProperty("foreground", "RED");
		getElement("StudentAField").setProperty("format", "##.###").setProperty("editable", "true").setProperty("columns", "7").setProperty("background", "WHITE");
		getElement("StudentAUnitLabel").setProperty("text", "m").setProperty("foreground", "RED");
		getElement("AxPanel").setProperty("borderType", "LINE");
		getElement("StudentAxLabel").setProperty("text", "Ax = ").setProperty("foreground", "RED");
		getElement("StudentAxField").setProperty("format", "##.###").setProperty("editable", "true").setProperty("columns", "8").setProperty("background", "WHITE");
		getElement("StudentAxUnitLabel").setProperty("text", "m").setProperty("foreground", "RED");
		getElement("AyPanel").setProperty("borderType", "LINE");
		getElement("StudentAyLabel").setProperty("text", "Ay = ").setProperty("foreground", "RED");
		getElement("StudentAyField").setProperty("format", "##.###").setProperty("editable", "true").setProperty("columns", "8").setProperty("background", "WHITE");
		getElement("StudentAyUnitLabel").setProperty("text", "m").setProperty("foreground", "RED");
		getElement("AthetaPanel").setProperty("borderType", "LINE");
		getElement("StudentAThetaLabel").setProperty("text", "$\\theta$ = ").setProperty("foreground", "RED");
		getElement("StudentAThetaField").setProperty("format", "###.##").setProperty("editable", "true").setProperty("columns", "7").setProperty("background", "WHITE");
		getElement("StudentAThetaUnitLabel").setProperty("text", "deg").setProperty("foreground", "RED");
		getElement("FeedbackPanel").setProperty("borderType", "LINE").setProperty("borderColor", "BLACK");
		// Indicators are restored to disabled with their on-state text and color; the off-state
		// text and background stay bound to the message and color variables.
		getElement("AIndicator").setProperty("enabled", "false").setProperty("font", "Monospaced,BOLD,16").setProperty("textOn", "CORRECT").setProperty("background", "GREEN");
		getElement("AxIndicator").setProperty("enabled", "false").setProperty("font", "Monospaced,BOLD,16").setProperty("textOn", "CORRECT").setProperty("background", "GREEN");
		getElement("AyIndicator").setProperty("enabled", "false").setProperty("font", "Monospaced,BOLD,16").setProperty("textOn", "CORRECT").setProperty("background", "GREEN");
		getElement("AthetaIndicator").setProperty("enabled", "false").setProperty("font", "Monospaced,BOLD,16").setProperty("textOn", "CORRECT").setProperty("foreground", "BLACK").setProperty("background", "GREEN").setProperty("foregroundOff", "WHITE");
		getElement("AnswerPanel").setProperty("foreground", "BLACK").setProperty("font", "Monospaced,PLAIN,16");
		getElement("AnswerAPanel").setProperty("borderType", "LINE");
		getElement("AnswerALabel").setProperty("text", "A = ").setProperty("foreground", "RED");
		// Number formats are restored together with their unit suffixes, so a changed format must
		// be edited both here and in createControl50.
		getElement("AnswerAField").setProperty("format", "##.### m").setProperty("editable", "true").setProperty("columns", "9").setProperty("background", "WHITE");
		getElement("AnswerAxPanel").setProperty("borderType", "LINE");
		getElement("AnswerAxLabel").setProperty("text", "Ax = ").setProperty("foreground", "RED");
		getElement("AnswerAxField").setProperty("format", "##.### m").setProperty("editable", "true").setProperty("columns", "10").setProperty("background", "WHITE");
		getElement("AnswerAyPanel").setProperty("borderType", "LINE");
		getElement("AnswerAyLabel").setProperty("text", "Ay = ").setProperty("foreground", "RED");
		getElement("AnswerAyField").setProperty("format", "##.### m").setProperty("editable", "true").setProperty("columns", "10").setProperty("background", "WHITE");
		getElement("AnswerAthetaPanel").setProperty("borderType", "LINE");
		getElement("AnswerAThetaLabel").setProperty("text", "$\\theta$ = ").setProperty("foreground", "RED");
		getElement("AnswerAThetaField").setProperty("format", "###.## deg").setProperty("editable", "true").setProperty("columns", "11").setProperty("background", "WHITE");
		getElement("ShowAnswersPanel");
		getElement("ShowAnswersCheckBox").setProperty("text", "Show Answers").setProperty("visible", "true").setProperty("font", "Monospaced,PLAIN,16");
		// The instruction frame is made visible again on each reset, like the main frame.
		getElement("InstructionFrame").setProperty("title", "Vector Components - Instruction Frame").setProperty("visible", "true").setProperty("background", "255,255,192,255");
		getElement("InstructionPanel");
		getElement("FirstRowPanel");
		// The instruction wording lives both here and in createControl50; reset rewrites each
		// label's text, so editing only one place would be undone or diverge on the next reset.
		getElement("FirstLineInstructionLabel").setProperty("text", "Shown in bold red is a displacement vector A that you can resize or ").setProperty("font", "Monospaced,PLAIN,16");
		getElement("SecondRowPanel");
		getElement("SecondLineInstructionLabel").setProperty("text", "drag about the co-ordinate system. See the effect that resizing and ").setProperty("font", "Monospaced,PLAIN,16");
		getElement("ThirdRowPanel");
		getElement("ThirdLineInstructionLabel").setProperty("text", "dragging has on it's magnitude A, polar angle $\\theta$ and components Ax & Ay.").setProperty("font", "Monospaced,PLAIN,16");
		getElement("FourthRowPanel");
		getElement("FourthLineInstructionLabel").setProperty("text", "Instead of dragging and resizing the vector, the simulation can randomly").setProperty("font", "Monospaced,PLAIN,16");
		getElement("FifthRowPanel");
		getElement("FifthLineInstructionLabel").setProperty("text", "generate different vectors for you.").setProperty("font", "Monospaced,PLAIN,16");
		getElement("SixthRowPanel");
		getElement("SixthLineInstructionLabel").setProperty("text", "Once you're confident you can calculate the displayed properties of ").setProperty("font", "Monospaced,PLAIN,16");
		getElement("SeventhRowPanel");
		getElement("SeventhLineInstructionLabel").setProperty("text", "the vector, take the test!").setProperty("font", "Monospaced,PLAIN,16");
		// All flags go back to true before super.reset(), so from then on propagateValues again
		// pushes every model variable, including any that blockVariable had frozen.
		__A_canBeChanged__ = true;
		__Ax_canBeChanged__ = true;
		__Ay_canBeChanged__ = true;
		__Atheta_canBeChanged__ = true;
		__A0x_canBeChanged__ = true;
		__A0y_canBeChanged__ = true;
		__A0xxComp_canBeChanged__ = true;
		__A0yxComp_canBeChanged__ = true;
		__A0xyComp_canBeChanged__ = true;
		__A0yyComp_canBeChanged__ = true;
		__showAComps_canBeChanged__ = true;
		__xRuler_canBeChanged__ = true;
		__yRuler_canBeChanged__ = true;
		__TestYourSkills_canBeChanged__ = true;
		__StudentA_canBeChanged__ = true;
		__StudentAx_canBeChanged__ = true;
		__StudentAy_canBeChanged__ = true;
		__StudentAtheta_canBeChanged__ = true;
		__CorrectA_canBeChanged__ = true;
		__CorrectAx_canBeChanged__ = true;
		__CorrectAy_canBeChanged__ = true;
		__CorrectAtheta_canBeChanged__ = true;
		__ToleranceA_canBeChanged__ = true;
		__ToleranceAx_canBeChanged__ = true;
		__ToleranceAy_canBeChanged__ = true;
		__ToleranceAtheta_canBeChanged__ = true;
		__ShowAnswers_canBeChanged__ = true;
		__ANotCorrectMessage_canBeChanged__ = true;
		__AxNotCorrectMessage_canBeChanged__ = true;
		__AyNotCorrectMessage_canBeChanged__ = true;
		__AthetaNotCorrectMessage_canBeChanged__ = true;
		__ANotCorrectColor_canBeChanged__ = true;
		__AxNotCorrectColor_canBeChanged__ = true;
		__AyNotCorrectColor_canBeChanged__ = true;
		__AthetaNotCorrectColor_canBeChanged__ = true;
		super.reset();
	}

	/**
	 * The no-argument read copies nothing; view-to-model copying happens only per name through
	 * read(String).
	 */
	public void read() {
	}

	/**
	 * Copies the current view value of the single variable named _n into the matching model field
	 * and sets its flag back to true, ending any block put on it. Every if is tested in turn with
	 * no early return; names are compared with equals on the literal, so a null or unknown _n
	 * matches nothing and changes nothing.
	 */
	public void read(String _n) {
		if ("A".equals(_n)) {
			_model.A = getDouble("A");
			__A_canBeChanged__ = true;
		}
		if ("Ax".equals(_n)) {
			// Doubles are read with getDouble and stored straight into the model field with no
			// range check.
			_model.Ax = getDouble("Ax");
			__Ax_canBeChanged__ = true;
		}
		if ("Ay".equals(_n)) {
			_model.Ay = getDouble("Ay");
			__Ay_canBeChanged__ = true;
		}
		if ("Atheta".equals(_n)) {
			_model.Atheta = getDouble("Atheta");
			__Atheta_canBeChanged__ = true;
		}
		// The A0x and A0y pair is the tail position the thick arrow is bound to in createControl,
		// so a change here moves that arrow.
		if ("A0x".equals(_n)) {
			_model.A0x = getDouble("A0x");
			__A0x_canBeChanged__ = true;
		}
		if ("A0y".equals(_n)) {
			_model.A0y = getDouble("A0y");
			__A0y_canBeChanged__ = true;
		}
		// These four values place the two thin arrows, which read their positions from these
		// variables.
		if ("A0xxComp".equals(_n)) {
			_model.A0xxComp = getDouble("A0xxComp");
			__A0xxComp_canBeChanged__ = true;
		}
		if ("A0yxComp".equals(_n)) {
			_model.A0yxComp = getDouble("A0yxComp");
			__A0yxComp_canBeChanged__ = true;
		}
		if ("A0xyComp".equals(_n)) {
			_model.A0xyComp = getDouble("A0xyComp");
			__A0xyComp_canBeChanged__ = true;
		}
		if ("A0yyComp".equals(_n)) {
			_model.A0yyComp = getDouble("A0yyComp");
			__A0yyComp_canBeChanged__ = true;
		}
		// showAComps is also the checkbox variable and the visibility binding of both thin arrows,
		// so this one value shows or hides them.
		if ("showAComps".equals(_n)) {
			_model.showAComps = getBoolean("showAComps");
			__showAComps_canBeChanged__ = true;
		}
		if ("xRuler".equals(_n)) {
			// Array variables are copied element by element into the model's existing array, never
			// replacing it, and only up to the shorter length: with a model array of 13 and a view
			// array of 15, the first 13 values are copied; with a view array of 10, the first 10
			// are overwritten and the last 3 keep their old values. The cast assumes the view
			// holds a double array.
			double val[] = (double[]) getValue("xRuler").getObject();
			int len = val.length;
			if (len > _model.xRuler.length)
				len = _model.xRuler.length;
			for (int i = 0; i < len; i++)
				_model.xRuler[i] = val[i];
			__xRuler_canBeChanged__ = true;
		}
		if ("yRuler".equals(_n)) {
			// Same bounded, in-place copy as for xRuler.
			double val[] = (double[]) getValue("yRuler").getObject();
			int len = val.length;
			if (len > _model.yRuler.length)
				len = _model.yRuler.length;
			for (int i = 0; i < len; i++)
				_model.yRuler[i] = val[i];
			__yRuler_canBeChanged__ = true;
		}
		// TestYourSkills is also the visibility binding of the student entry, feedback and
		// show-answers panels.
		if ("TestYourSkills".equals(_n)) {
			_model.TestYourSkills = getBoolean("TestYourSkills");
			__TestYourSkills_canBeChanged__ = true;
		}
		// The student values come from the editable number fields bound to these names.
		if ("StudentA".equals(_n)) {
			_model.StudentA = getDouble("StudentA");
			__StudentA_canBeChanged__ = true;
		}
		if ("StudentAx".equals(_n)) {
			_model.StudentAx = getDouble("StudentAx");
			__StudentAx_canBeChanged__ = true;
		}
		if ("StudentAy".equals(_n)) {
			_model.StudentAy = getDouble("StudentAy");
			__StudentAy_canBeChanged__ = true;
		}
		if ("StudentAtheta".equals(_n)) {
			_model.StudentAtheta = getDouble("StudentAtheta");
			__StudentAtheta_canBeChanged__ = true;
		}
		// The Correct flags are the state the indicator buttons display; they are copied back like
		// any other variable.
		if ("CorrectA".equals(_n)) {
			_model.CorrectA = getBoolean("CorrectA");
			__CorrectA_canBeChanged__ = true;
		}
		if ("CorrectAx".equals(_n)) {
			_model.CorrectAx = getBoolean("CorrectAx");
			__CorrectAx_canBeChanged__ = true;
		}
		if ("CorrectAy".equals(_n)) {
			_model.CorrectAy = getBoolean("CorrectAy");
			__CorrectAy_canBeChanged__ = true;
		}
		if ("CorrectAtheta".equals(_n)) {
			_model.CorrectAtheta = getBoolean("CorrectAtheta");
			__CorrectAtheta_canBeChanged__ = true;
		}
		// Tolerances have no control bound to them here, yet they are synchronized in both
		// directions like the rest.
		if ("ToleranceA".equals(_n)) {
			_model.ToleranceA = getDouble("ToleranceA");
			__ToleranceA_canBeChanged__ = true;
		}
		if ("ToleranceAx".equals(_n)) {
			_model.ToleranceAx = getDouble("ToleranceAx");
			__ToleranceAx_canBeChanged__ = true;
		}
		if ("ToleranceAy".equals(_n)) {
			_model.ToleranceAy = getDouble("ToleranceAy");
			__ToleranceAy_canBeChanged__ = true;
		}
		if ("ToleranceAtheta".equals(_n)) {
			_model.ToleranceAtheta = getDouble("ToleranceAtheta");
			__ToleranceAtheta_canBeChanged__ = true;
		}
		// ShowAnswers is the checkbox variable and the visibility binding of the answer row.
		if ("ShowAnswers".equals(_n)) {
			_model.ShowAnswers = getBoolean("ShowAnswers");
			__ShowAnswers_canBeChanged__ = true;
		}
		// The four message strings are what the indicators show in their off state.
		if ("ANotCorrectMessage".equals(_n)) {
			_model.ANotCorrectMessage = getString("ANotCorrectMessage");
			__ANotCorrectMessage_canBeChanged__ = true;
		}
		if ("AxNotCorrectMessage".equals(_n)) {
			_model.AxNotCorrectMessage = getString("AxNotCorrectMessage");
			__AxNotCorrectMessage_canBeChanged__ = true;
		}
		if ("AyNotCorrectMessage".equals(_n)) {
			_model.AyNotCorrectMessage = getString("AyNotCorrectMessage");
			__AyNotCorrectMessage_canBeChanged__ = true;
		}
		if ("AthetaNotCorrectMessage".equals(_n)) {
			_model.AthetaNotCorrectMessage = getString("AthetaNotCorrectMessage");
			__AthetaNotCorrectMessage_canBeChanged__ = true;
		}
		if ("ANotCorrectColor".equals(_n)) {
			// The stored object is cast to java.awt.Color, so the view value for these four names
			// must be a Color or null, or the cast throws ClassCastException.
			_model.ANotCorrectColor = (Color) getObject("ANotCorrectColor");
			__ANotCorrectColor_canBeChanged__ = true;
		}
		if ("AxNotCorrectColor".equals(_n)) {
			_model.AxNotCorrectColor = (Color) getObject("AxNotCorrectColor");
			__AxNotCorrectColor_canBeChanged__ = true;
		}
		if ("AyNotCorrectColor".equals(_n)) {
			_model.AyNotCorrectColor = (Color) getObject("AyNotCorrectColor");
			__AyNotCorrectColor_canBeChanged__ = true;
		}
		if ("AthetaNotCorrectColor".equals(_n)) {
			_model.AthetaNotCorrectColor = (Color) getObject("AthetaNotCorrectColor");
			__AthetaNotCorrectColor_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes model state into the view. _isPlaying and _isPaused are sent on every call; each of
	 * the 35 model variables is sent only while its flag is true, so a variable blocked by
	 * blockVariable keeps its current view value until read(String) or reset lifts the block.
	 */
	public void propagateValues() {
		// The play and pause values have no flag and cannot be blocked.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		if (__A_canBeChanged__)
			setValue("A", _model.A);
		if (__Ax_canBeChanged__)
			setValue("Ax", _model.Ax);
		if (__Ay_canBeChanged__)
			setValue("Ay", _model.Ay);
		if (__Atheta_canBeChanged__)
			setValue("Atheta", _model.Atheta);
		if (__A0x_canBeChanged__)
			setValue("A0x", _model.A0x);
		if (__A0y_canBeChanged__)
			setValue("A0y", _model.A0y);
		if (__A0xxComp_canBeChanged__)
			setValue("A0xxComp", _model.A0xxComp);
		if (__A0yxComp_canBeChanged__)
			setValue("A0yxComp", _model.A0yxComp);
		if (__A0xyComp_canBeChanged__)
			setValue("A0xyComp", _model.A0xyComp);
		if (__A0yyComp_canBeChanged__)
			setValue("A0yyComp", _model.A0yyComp);
		if (__showAComps_canBeChanged__)
			setValue("showAComps", _model.showAComps);
		// The model's own arrays are passed, with no copy made here.
		if (__xRuler_canBeChanged__)
			setValue("xRuler", _model.xRuler);
		if (__yRuler_canBeChanged__)
			setValue("yRuler", _model.yRuler);
		if (__TestYourSkills_canBeChanged__)
			setValue("TestYourSkills", _model.TestYourSkills);
		if (__StudentA_canBeChanged__)
			setValue("StudentA", _model.StudentA);
		if (__StudentAx_canBeChanged__)
			setValue("StudentAx", _model.StudentAx);
		if (__StudentAy_canBeChanged__)
			setValue("StudentAy", _model.StudentAy);
		if (__StudentAtheta_canBeChanged__)
			setValue("StudentAtheta", _model.StudentAtheta);
		// Sending these flags is what switches each indicator between its on and off state.
		if (__CorrectA_canBeChanged__)
			setValue("CorrectA", _model.CorrectA);
		if (__CorrectAx_canBeChanged__)
			setValue("CorrectAx", _model.CorrectAx);
		if (__CorrectAy_canBeChanged__)
			setValue("CorrectAy", _model.CorrectAy);
		if (__CorrectAtheta_canBeChanged__)
			setValue("CorrectAtheta", _model.CorrectAtheta);
		if (__ToleranceA_canBeChanged__)
			setValue("ToleranceA", _model.ToleranceA);
		if (__ToleranceAx_canBeChanged__)
			setValue("ToleranceAx", _model.ToleranceAx);
		if (__ToleranceAy_canBeChanged__)
			setValue("ToleranceAy", _model.ToleranceAy);
		if (__ToleranceAtheta_canBeChanged__)
			setValue("ToleranceAtheta", _model.ToleranceAtheta);
		if (__ShowAnswers_canBeChanged__)
			setValue("ShowAnswers", _model.ShowAnswers);
		// Messages and colors are sent like the other variables, so the indicators' off-state text
		// and background follow model changes unless blocked.
		if (__ANotCorrectMessage_canBeChanged__)
			setValue("ANotCorrectMessage", _model.ANotCorrectMessage);
		if (__AxNotCorrectMessage_canBeChanged__)
			setValue("AxNotCorrectMessage", _model.AxNotCorrectMessage);
		if (__AyNotCorrectMessage_canBeChanged__)
			setValue("AyNotCorrectMessage", _model.AyNotCorrectMessage);
		if (__AthetaNotCorrectMessage_canBeChanged__)
			setValue("AthetaNotCorrectMessage", _model.AthetaNotCorrectMessage);
		if (__ANotCorrectColor_canBeChanged__)
			setValue("ANotCorrectColor", _model.ANotCorrectColor);
		if (__AxNotCorrectColor_canBeChanged__)
			setValue("AxNotCorrectColor", _model.AxNotCorrectColor);
		if (__AyNotCorrectColor_canBeChanged__)
			setValue("AyNotCorrectColor", _model.AyNotCorrectColor);
		if (__AthetaNotCorrectColor_canBeChanged__)
			setValue("AthetaNotCorrectColor", _model.AthetaNotCorrectColor);
	}

	/**
	 * Clears the flag of the variable named _n so propagateValues stops writing the model value
	 * over it; after blockVariable("StudentA"), for example, model changes to StudentA no longer
	 * reach the view until read("StudentA") or reset runs. A null or unknown name changes no flag.
	 */
	public void blockVariable(String _n) {
		if ("A".equals(_n))
			__A_canBeChanged__ = false;
		if ("Ax".equals(_n))
			__Ax_canBeChanged__ = false;
		if ("Ay".equals(_n))
			__Ay_canBeChanged__ = false;
		if ("Atheta".equals(_n))
			__Atheta_canBeChanged__ = false;
		if ("A0x".equals(_n))
			__A0x_canBeChanged__ = false;
		if ("A0y".equals(_n))
			__A0y_canBeChanged__ = false;
		if ("A0xxComp".equals(_n))
			__A0xxComp_canBeChanged__ = false;
		if ("A0yxComp".equals(_n))
			__A0yxComp_canBeChanged__ = false;
		if ("A0xyComp".equals(_n))
			__A0xyComp_canBeChanged__ = false;
		if ("A0yyComp".equals(_n))
			__A0yyComp_canBeChanged__ = false;
		if ("showAComps".equals(_n))
			__showAComps_canBeChanged__ = false;
		if ("xRuler".equals(_n))
			__xRuler_canBeChanged__ = false;
		if ("yRuler".equals(_n))
			__yRuler_canBeChanged__ = false;
		if ("TestYourSkills".equals(_n))
			__TestYourSkills_canBeChanged__ = false;
		if ("StudentA".equals(_n))
			__StudentA_canBeChanged__ = false;
		if ("StudentAx".equals(_n))
			__StudentAx_canBeChanged__ = false;
		if ("StudentAy".equals(_n))
			__StudentAy_canBeChanged__ = false;
		if ("StudentAtheta".equals(_n))
			__StudentAtheta_canBeChanged__ = false;
		if ("CorrectA".equals(_n))
			__CorrectA_canBeChanged__ = false;
		if ("CorrectAx".equals(_n))
			__CorrectAx_canBeChanged__ = false;
		if ("CorrectAy".equals(_n))
			__CorrectAy_canBeChanged__ = false;
		if ("CorrectAtheta".equals(_n))
			__CorrectAtheta_canBeChanged__ = false;
		if ("ToleranceA".equals(_n))
			__ToleranceA_canBeChanged__ = false;
		if ("ToleranceAx".equals(_n))
			__ToleranceAx_canBeChanged__ = false;
		if ("ToleranceAy".equals(_n))
			__ToleranceAy_canBeChanged__ = false;
		if ("ToleranceAtheta".equals(_n))
			__ToleranceAtheta_canBeChanged__ = false;
		if ("ShowAnswers".equals(_n))
			__ShowAnswers_canBeChanged__ = false;
		if ("ANotCorrectMessage".equals(_n))
			__ANotCorrectMessage_canBeChanged__ = false;
		if ("AxNotCorrectMessage".equals(_n))
			__AxNotCorrectMessage_canBeChanged__ = false;
		if ("AyNotCorrectMessage".equals(_n))
			__AyNotCorrectMessage_canBeChanged__ = false;
		if ("AthetaNotCorrectMessage".equals(_n))
			__AthetaNotCorrectMessage_canBeChanged__ = false;
		if ("ANotCorrectColor".equals(_n))
			__ANotCorrectColor_canBeChanged__ = false;
		if ("AxNotCorrectColor".equals(_n))
			__AxNotCorrectColor_canBeChanged__ = false;
		if ("AyNotCorrectColor".equals(_n))
			__AyNotCorrectColor_canBeChanged__ = false;
		if ("AthetaNotCorrectColor".equals(_n))
			__AthetaNotCorrectColor_canBeChanged__ = false;
	}

	/**
	 * Adds the controls one by one, each naming its parent element, and every parent is added
	 * before its children; createControl50 then continues the same sequence. Apart from the first,
	 * hidden frame, each element's getObject() result is stored in the public field of the same
	 * name.
	 */
	private void createControl() {
		// A frame named _TOP_SECRET_ is added first, kept invisible at 100 by 100 and stored in no
		// field.
		addElement(new ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");
		// Main frame with a border layout of gaps 10 and 5; UpperContainerPanel takes the north,
		// VectorDrawingPanel the center and BottomPanel the south.
		MainFrame = (Component) addElement(new ControlFrame(), "MainFrame")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("waitForReset", "true")
				.setProperty("title", "Vector Components - Main Frame")
				.setProperty("layout", "BORDER:10,5")
				.setProperty("visible", "true")
				.setProperty("location", "948,83")
				.setProperty("size", "732,673")
				.setProperty("background", "WHITE")
				.getObject();
		// Vertical stack of the notation box and the checkbox row.
		UpperContainerPanel = (JPanel) addElement(new ControlPanel(), "UpperContainerPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "north")
				.setProperty("parent", "MainFrame")
				.setProperty("layout", "VBOX")
				.setProperty("background", "255,255,192,255")
				.getObject();
		// The notation box stacks two flow rows: TopRow with three labels and BottomRow with one.
		NotationPanel = (JPanel) addElement(new ControlPanel(), "NotationPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "UpperContainerPanel")
				.setProperty("layout", "VBOX")
				.setProperty("borderType", "LINE")
				.setProperty("background", "255,255,192,255")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		TopRow = (JPanel) addElement(new ControlPanel(), "TopRow")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "NotationPanel")
				.setProperty("layout", "FLOW:center,30,5")
				.getObject();
		// The three notation labels sit side by side in a centered flow with 30-pixel gaps.
		ALabel = (JLabel) addElement(new ControlLabel(), "ALabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "TopRow")
				.setProperty("text", "A: vector magnitude")
				.getObject();
		AxLabel = (JLabel) addElement(new ControlLabel(), "AxLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "TopRow")
				.setProperty("text", "Ax: x-component")
				.getObject();
		AyLabel = (JLabel) addElement(new ControlLabel(), "AyLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "north")
				.setProperty("parent", "TopRow")
				.setProperty("text", "Ay: y-component")
				.getObject();
		BottomRow = (JPanel) addElement(new ControlPanel(), "BottomRow")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "NotationPanel")
				.setProperty("layout", "FLOW:center,30,5")
				.getObject();
		ThetaLabel = (JLabel) addElement(new ControlLabel(), "ThetaLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "BottomRow")
				.setProperty("text", "$\\theta$: polar angle measured anti-clockwise from +x-axis")
				.getObject();
		// Visibility here calls a model method instead of binding a variable; the checkbox inside
		// is bound to showAComps, which also drives the visibility of both thin arrows.
		DisplayComponentsPanel = (JPanel) addElement(new ControlPanel(), "DisplayComponentsPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "UpperContainerPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("visible", "%_model._method_for_DisplayComponentsPanel_visible()%")
				.setProperty("size", "0,60")
				.setProperty("background", "WHITE")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		// Ticking this box writes showAComps, which read(String) copies to the model and which
		// shows both thin arrows.
		ACompsCheckBox = (JCheckBox) addElement(new ControlCheckBox(), "ACompsCheckBox")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "DisplayComponentsPanel")
				.setProperty("variable", "showAComps")
				.setProperty("selected", "false")
				.setProperty("text", " Display Component Vectors")
				.getObject();
		// The drawing panel fills the frame's center; autoscaling is off, so its window stays at
		// -7.7 to 7.7 on both axes whatever the arrows' positions.
		VectorDrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "VectorDrawingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "MainFrame")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false")
				.setProperty("minimumX", "-7.7")
				.setProperty("maximumX", "7.7")
				.setProperty("minimumY", "-7.7")
				.setProperty("maximumY", "7.7")
				.setProperty("square", "true")
				.setProperty("background", "WHITE")
				.getObject();
		// Vertical grid lines: every one of the 13 segments has y fixed at -6, height 12 and width
		// 0, and its x is taken per element from the xRuler array.
		xGridSegmentSet = (Set) addElement(new ControlSegmentSet2D(), "xGridSegmentSet")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("numberOfElements", "13")
				.setProperty("x", "xRuler")
				.setProperty("y", "-6.")
				.setProperty("sizeX", "0.")
				.setProperty("sizeY", "12.")
				.setProperty("elementposition", "SOUTH_WEST")
				.setProperty("lineColor", "200,220,208,255")
				.getObject();
		// Horizontal grid lines mirror the vertical ones: x fixed at -6, width 12, height 0, with
		// the 13 y positions taken from yRuler.
		yGridSegmentSet = (Set) addElement(new ControlSegmentSet2D(), "yGridSegmentSet")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("numberOfElements", "13")
				.setProperty("x", "-6.")
				.setProperty("y", "yRuler")
				.setProperty("sizeX", "12.")
				.setProperty("sizeY", "0.")
				.setProperty("elementposition", "SOUTH_WEST")
				.setProperty("lineColor", "200,220,208,255")
				.getObject();
		// The gray axes use only literal values, both placed at the origin with length 11.6, so
		// they never move with the model.
		xAxisArrow = (ElementArrow) addElement(new ControlArrow2D(), "xAxisArrow")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "0.")
				.setProperty("y", "0.")
				.setProperty("sizeX", "11.6")
				.setProperty("sizeY", "0.")
				.setProperty("style", "ARROW")
				.setProperty("elementposition", "CENTERED")
				.setProperty("lineColor", "GRAY")
				.setProperty("fillColor", "GRAY")
				.setProperty("lineWidth", "1")
				.getObject();
		yAxisArrow = (ElementArrow) addElement(new ControlArrow2D(), "yAxisArrow")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "0.")
				.setProperty("y", "0.")
				.setProperty("sizeX", "0.")
				.setProperty("sizeY", "11.6")
				.setProperty("style", "ARROW")
				.setProperty("elementposition", "CENTERED")
				.setProperty("lineColor", "GRAY")
				.setProperty("fillColor", "GRAY")
				.setProperty("lineWidth", "1")
				.getObject();
		// The horizontal thin arrow takes its position from A0xxComp and A0yxComp and its x size
		// from Ax, with y size 0, and shows only while showAComps is true; its position and size
		// use ENABLED_NO_MOVE rather than the ENABLED_ANY of the thick arrow.
		VectorAx = (ElementArrow) addElement(new ControlArrow2D(), "VectorAx")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "A0xxComp")
				.setProperty("y", "A0yxComp")
				.setProperty("sizeX", "Ax")
				.setProperty("sizeY", "0.")
				.setProperty("visible", "showAComps")
				.setProperty("enabledPosition", "ENABLED_NO_MOVE")
				.setProperty("enabledSize", "ENABLED_NO_MOVE")
				.setProperty("movesGroup", "false")
				.setProperty("resizesGroup", "false")
				.setProperty("style", "ARROW")
				.setProperty("elementposition", "NORTH_EAST")
				.setProperty("lineColor", "RED")
				.setProperty("fillColor", "RED")
				.setProperty("lineWidth", "1")
				.getObject();
		// The vertical thin arrow takes its position from A0xyComp and A0yyComp and its y size
		// from Ay, with x size 0, and shares the showAComps visibility.
		VectorAy = (ElementArrow) addElement(new ControlArrow2D(), "VectorAy")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "A0xyComp")
				.setProperty("y", "A0yyComp")
				.setProperty("sizeX", "0")
				.setProperty("sizeY", "Ay")
				.setProperty("visible", "showAComps")
				.setProperty("enabledPosition", "ENABLED_NO_MOVE")
				.setProperty("enabledSize", "ENABLED_NO_MOVE")
				.setProperty("movesGroup", "false")
				.setProperty("resizesGroup", "false")
				.setProperty("style", "ARROW")
				.setProperty("elementposition", "NORTH_EAST")
				.setProperty("lineColor", "RED")
				.setProperty("fillColor", "RED")
				.setProperty("lineWidth", "1")
				.getObject();
		// Thick arrow placed at (A0x, A0y) with size (Ax, Ay), the same Ax and Ay that size the
		// two thin arrows, so all three change together; position and size are both open to user
		// changes, the model's drag method runs while it is dragged and its release method when it
		// is let go.
		VectorA = (ElementArrow) addElement(new ControlArrow2D(), "VectorA")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "A0x")
				.setProperty("y", "A0y")
				.setProperty("sizeX", "Ax")
				.setProperty("sizeY", "Ay")
				.setProperty("enabledPosition", "ENABLED_ANY")
				.setProperty("enabledSize", "ENABLED_ANY")
				.setProperty("movesGroup", "false")
				.setProperty("resizesGroup", "false")
				.setProperty("sensitivity", "5")
				.setProperty("dragAction", "_model._method_for_VectorA_dragAction()")
				.setProperty("releaseAction", "_model._method_for_VectorA_releaseAction()")
				.setProperty("style", "ARROW")
				.setProperty("elementposition", "NORTH_EAST")
				.setProperty("lineColor", "RED")
				.setProperty("fillColor", "RED")
				.setProperty("lineWidth", "3")
				.getObject();
		// Captions and tick labels use literal world coordinates: the x caption at (7.4, 0) sits
		// just inside the 7.7 edge, and the two "5" labels at (5, -0.5) and (-0.5, 5) mark x = 5
		// and y = 5 half a unit off the axes.
		xText = (ElementText) addElement(new ControlText2D(), "xText")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "7.4")
				.setProperty("y", "0.")
				.setProperty("pixelSize", "true")
				.setProperty("text", "x (m)")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		yText = (ElementText) addElement(new ControlText2D(), "yText")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "0.4")
				.setProperty("y", "6.6")
				.setProperty("pixelSize", "true")
				.setProperty("text", "y (m)")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		xPosPoint = (ElementText) addElement(new ControlText2D(), "xPosPoint")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "5.0")
				.setProperty("y", "-0.5")
				.setProperty("pixelSize", "true")
				.setProperty("text", "5")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		yPosPoint = (ElementText) addElement(new ControlText2D(), "yPosPoint")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "VectorDrawingPanel")
				.setProperty("x", "-0.5")
				.setProperty("y", "5.0")
				.setProperty("pixelSize", "true")
				.setProperty("text", "5")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		// Bottom area stacked vertically: the generate row, the test row, then the panel holding
		// entry, feedback, answers and the show-answers checkbox.
		BottomPanel = (JPanel) addElement(new ControlPanel(), "BottomPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "MainFrame")
				.setProperty("layout", "VBOX")
				.getObject();
		// White row centering the generate button with 10-pixel gaps.
		ButtonsPanel = (JPanel) addElement(new ControlPanel(), "ButtonsPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "BottomPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("background", "WHITE")
				.getObject();
		// Pressing the button calls a model method; any new vector reaches the arrows only through
		// the variables they are bound to.
		RandomGenerateButton = (JButton) addElement(new ControlButton(), "RandomGenerateButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ButtonsPanel")
				.setProperty("text", "Generate Another Displacement Vector")
				.setProperty("action", "_model._method_for_RandomGenerateButton_action()")
				.setProperty("size", "400,40")
				.setProperty("background", "LIGHTGRAY")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		// This row's visibility comes from a model method, unlike the entry, feedback and
		// show-answers rows, which bind TestYourSkills directly.
		TestYourSkillsPanel = (JPanel) addElement(new ControlPanel(), "TestYourSkillsPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "BottomPanel")
				.setProperty("layout", "FLOW:center,0,10")
				.setProperty("visible", "%_model._method_for_TestYourSkillsPanel_visible()%")
				.setProperty("size", "0,60")
				.setProperty("background", "WHITE")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		// The test button calls a model method and binds no variable itself.
		TakeTestButton = (JButton) addElement(new ControlButton(), "TakeTestButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "TestYourSkillsPanel")
				.setProperty("text", "Test Your Skills")
				.setProperty("action", "_model._method_for_TakeTestButton_action()")
				.setProperty("background", "LIGHTGRAY")
				.getObject();
		// Vertical stack of the three data rows and, below them, the show-answers row.
		ComponentsPanel = (JPanel) addElement(new ControlPanel(), "ComponentsPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "BottomPanel")
				.setProperty("layout", "VBOX")
				.setProperty("background", "255,255,192,255")
				.getObject();
		ContainerPanel = (JPanel) addElement(new ControlPanel(), "ContainerPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ComponentsPanel")
				.setProperty("layout", "VBOX")
				.getObject();
		// Student entry row: a grid of one row and four columns with one bordered panel each for
		// the A, Ax, Ay and theta entries, shown only while TestYourSkills is true.
		StudentInputPanel = (JPanel) addElement(new ControlPanel(), "StudentInputPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "ContainerPanel")
				.setProperty("layout", "GRID:1,4,0,5")
				.setProperty("visible", "TestYourSkills")
				.setProperty("foreground", "BLACK")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		APanel = (JPanel) addElement(new ControlPanel(), "APanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "StudentInputPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		// Label, field and unit label sit in a centered flow with 10-pixel gaps inside the
		// bordered panel.
		StudentALabel = (JLabel) addElement(new ControlLabel(), "StudentALabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "APanel")
				.setProperty("text", "A = ")
				.setProperty("foreground", "RED")
				.getObject();
		// Editable field bound to StudentA; the ##.### pattern shows at most three decimals and
		// drops trailing zeros, so 3.14159 shows as 3.142 and 12.5 as 12.5.
		StudentAField = (JTextField) addElement(new ControlParsedNumberField(), "StudentAField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "APanel")
				.setProperty("variable", "StudentA")
				.setProperty("format", "##.###")
				.setProperty("editable", "true")
				.setProperty("columns", "7")
				.setProperty("background", "WHITE")
				.getObject();
		// The unit is a separate label, because this field's format carries no unit suffix, unlike
		// the answer fields.
		StudentAUnitLabel = (JLabel) addElement(new ControlLabel(), "StudentAUnitLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "APanel")
				.setProperty("text", "m")
				.setProperty("foreground", "RED")
				.getObject();
		AxPanel = (JPanel) addElement(new ControlPanel(), "AxPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "StudentInputPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		StudentAxLabel = (JLabel) addElement(new ControlLabel(), "StudentAxLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "AxPanel")
				.setProperty("text", "Ax = ")
				.setProperty("foreground", "RED")
				.getObject();
		// Same pattern bound to StudentAx, one column wider than the StudentA field to leave room
		// for a sign.
		StudentAxField = (JTextField) addElement(new ControlParsedNumberField(), "StudentAxField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AxPanel")
				.setProperty("variable", "StudentAx")
				.setProperty("format", "##.###")
				.setProperty("editable", "true")
				.setProperty("columns", "8")
				.setProperty("background", "WHITE")
				.getObject();
		StudentAxUnitLabel = (JLabel) addElement(new ControlLabel(), "StudentAxUnitLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AxPanel")
				.setProperty("text", "m")
				.setProperty("foreground", "RED")
				.getObject();
		AyPanel = (JPanel) addElement(new ControlPanel(), "AyPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "StudentInputPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		StudentAyLabel = (JLabel) addElement(new ControlLabel(), "StudentAyLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "AyPanel")
				.setProperty("text", "Ay = ")
				.setProperty("foreground", "RED")
				.getObject();
		// Same pattern and width bound to StudentAy.
		StudentAyField = (JTextField) addElement(new ControlParsedNumberField(), "StudentAyField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AyPanel")
				.setProperty("variable", "StudentAy")
				.setProperty("format", "##.###")
				.setProperty("editable", "true")
				.setProperty("columns", "8")
				.setProperty("background", "WHITE")
				.getObject();
		StudentAyUnitLabel = (JLabel) addElement(new ControlLabel(), "StudentAyUnitLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AyPanel")
				.setProperty("text", "m")
				.setProperty("foreground", "RED")
				.getObject();
		AthetaPanel = (JPanel) addElement(new ControlPanel(), "AthetaPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "StudentInputPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		StudentAThetaLabel = (JLabel) addElement(new ControlLabel(), "StudentAThetaLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "AthetaPanel")
				.setProperty("text", "$\\theta$ = ")
				.setProperty("foreground", "RED")
				.getObject();
		// The angle field uses ###.## for at most two decimals, so 36.8699 shows as 36.87.
		StudentAThetaField = (JTextField) addElement(new ControlParsedNumberField(), "StudentAThetaField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AthetaPanel")
				.setProperty("variable", "StudentAtheta")
				.setProperty("format", "###.##")
				.setProperty("editable", "true")
				.setProperty("columns", "7")
				.setProperty("background", "WHITE")
				.getObject();
		// The angle unit label reads deg where the other three read m.
		StudentAThetaUnitLabel = (JLabel) addElement(new ControlLabel(), "StudentAThetaUnitLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AthetaPanel")
				.setProperty("text", "deg")
				.setProperty("foreground", "RED")
				.getObject();
		// Feedback row: a one-by-four grid without gaps, one cell per indicator in the same order
		// as the entry panels, sharing the TestYourSkills visibility.
		FeedbackPanel = (JPanel) addElement(new ControlPanel(), "FeedbackPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ContainerPanel")
				.setProperty("layout", "GRID:1,4,0,0")
				.setProperty("visible", "TestYourSkills")
				.setProperty("borderType", "LINE")
				.setProperty("borderColor", "BLACK")
				.getObject();
		// The build continues in createControl50, which must run after FeedbackPanel exists
		// because the indicators name it as their parent.
		createControl50();
	}

	/**
	 * Second half of the build, called only from createControl: adds the indicators, the answer
	 * row, the show-answers row and the whole instruction frame.
	 */
	private void createControl50() {
		// Disabled two-state button bound to CorrectA: its on state shows CORRECT with a green
		// background, and its off-state text and background refer to ANotCorrectMessage and
		// ANotCorrectColor.
		AIndicator = (JButton) addElement(new ControlTwoStateButton(), "AIndicator")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "FeedbackPanel")
				.setProperty("variable", "CorrectA")
				.setProperty("enabled", "false")
				.setProperty("font", "Monospaced,BOLD,16")
				.setProperty("textOn", "CORRECT")
				.setProperty("background", "GREEN")
				.setProperty("textOff", "%ANotCorrectMessage%")
				.setProperty("backgroundOff", "ANotCorrectColor")
				.getObject();
		// Same arrangement for CorrectAx with the Ax message and color.
		AxIndicator = (JButton) addElement(new ControlTwoStateButton(), "AxIndicator")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "FeedbackPanel")
				.setProperty("variable", "CorrectAx")
				.setProperty("enabled", "false")
				.setProperty("font", "Monospaced,BOLD,16")
				.setProperty("textOn", "CORRECT")
				.setProperty("background", "GREEN")
				.setProperty("textOff", "%AxNotCorrectMessage%")
				.setProperty("backgroundOff", "AxNotCorrectColor")
				.getObject();
		// Same arrangement for CorrectAy with the Ay message and color.
		AyIndicator = (JButton) addElement(new ControlTwoStateButton(), "AyIndicator")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "FeedbackPanel")
				.setProperty("variable", "CorrectAy")
				.setProperty("enabled", "false")
				.setProperty("font", "Monospaced,BOLD,16")
				.setProperty("textOn", "CORRECT")
				.setProperty("background", "GREEN")
				.setProperty("textOff", "%AyNotCorrectMessage%")
				.setProperty("backgroundOff", "AyNotCorrectColor")
				.getObject();
		// Same arrangement for CorrectAtheta, except that only this indicator also sets a black
		// foreground and a white off-state foreground.
		AthetaIndicator = (JButton) addElement(new ControlTwoStateButton(), "AthetaIndicator")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "FeedbackPanel")
				.setProperty("variable", "CorrectAtheta")
				.setProperty("enabled", "false")
				.setProperty("font", "Monospaced,BOLD,16")
				.setProperty("textOn", "CORRECT")
				.setProperty("foreground", "BLACK")
				.setProperty("background", "GREEN")
				.setProperty("textOff", "%AthetaNotCorrectMessage%")
				.setProperty("foregroundOff", "WHITE")
				.setProperty("backgroundOff", "AthetaNotCorrectColor")
				.getObject();
		// Answer row in the same one-by-four grid, shown only while ShowAnswers is true, which the
		// checkbox further down writes.
		AnswerPanel = (JPanel) addElement(new ControlPanel(), "AnswerPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ContainerPanel")
				.setProperty("layout", "GRID:1,4,0,5")
				.setProperty("visible", "ShowAnswers")
				.setProperty("foreground", "BLACK")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		// Each answer panel pairs a label with a field, with no separate unit label because the
		// unit sits in the format.
		AnswerAPanel = (JPanel) addElement(new ControlPanel(), "AnswerAPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		// Each answer label's visibility comes from its own model method, separate from the row's
		// ShowAnswers binding.
		AnswerALabel = (JLabel) addElement(new ControlLabel(), "AnswerALabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerAPanel")
				.setProperty("text", "A = ")
				.setProperty("visible", "%_model._method_for_AnswerALabel_visible()%")
				.setProperty("foreground", "RED")
				.getObject();
		// Editable field bound to A, the same variable read(String) copies into the model; the
		// format appends a literal unit, so 5 shows as "5 m".
		AnswerAField = (JTextField) addElement(new ControlParsedNumberField(), "AnswerAField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerAPanel")
				.setProperty("variable", "A")
				.setProperty("format", "##.### m")
				.setProperty("editable", "true")
				.setProperty("columns", "9")
				.setProperty("background", "WHITE")
				.getObject();
		AnswerAxPanel = (JPanel) addElement(new ControlPanel(), "AnswerAxPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		AnswerAxLabel = (JLabel) addElement(new ControlLabel(), "AnswerAxLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerAxPanel")
				.setProperty("text", "Ax = ")
				.setProperty("visible", "%_model._method_for_AnswerAxLabel_visible()%")
				.setProperty("foreground", "RED")
				.getObject();
		// Bound to Ax, the variable that also sizes the thick and horizontal arrows along x.
		AnswerAxField = (JTextField) addElement(new ControlParsedNumberField(), "AnswerAxField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerAxPanel")
				.setProperty("variable", "Ax")
				.setProperty("format", "##.### m")
				.setProperty("editable", "true")
				.setProperty("columns", "10")
				.setProperty("background", "WHITE")
				.getObject();
		AnswerAyPanel = (JPanel) addElement(new ControlPanel(), "AnswerAyPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		AnswerAyLabel = (JLabel) addElement(new ControlLabel(), "AnswerAyLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerAyPanel")
				.setProperty("text", "Ay = ")
				.setProperty("visible", "%_model._method_for_AnswerAyLabel_visible()%")
				.setProperty("foreground", "RED")
				.getObject();
		// Bound to Ay, the variable that also sizes the thick and vertical arrows along y.
		AnswerAyField = (JTextField) addElement(new ControlParsedNumberField(), "AnswerAyField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerAyPanel")
				.setProperty("variable", "Ay")
				.setProperty("format", "##.### m")
				.setProperty("editable", "true")
				.setProperty("columns", "10")
				.setProperty("background", "WHITE")
				.getObject();
		AnswerAthetaPanel = (JPanel) addElement(new ControlPanel(), "AnswerAthetaPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerPanel")
				.setProperty("layout", "FLOW:center,10,10")
				.setProperty("borderType", "LINE")
				.getObject();
		AnswerAThetaLabel = (JLabel) addElement(new ControlLabel(), "AnswerAThetaLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "AnswerAthetaPanel")
				.setProperty("text", "$\\theta$ = ")
				.setProperty("visible", "%_model._method_for_AnswerAThetaLabel_visible()%")
				.setProperty("foreground", "RED")
				.getObject();
		// Bound to Atheta; the ###.## deg pattern rounds to two decimals and adds the unit, so
		// 36.8699 shows as "36.87 deg".
		AnswerAThetaField = (JTextField) addElement(new ControlParsedNumberField(), "AnswerAThetaField")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "AnswerAthetaPanel")
				.setProperty("variable", "Atheta")
				.setProperty("format", "###.## deg")
				.setProperty("editable", "true")
				.setProperty("columns", "11")
				.setProperty("background", "WHITE")
				.getObject();
		// The show-answers row appears only while TestYourSkills is true, so its checkbox can be
		// reached only then.
		ShowAnswersPanel = (JPanel) addElement(new ControlPanel(), "ShowAnswersPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "ComponentsPanel")
				.setProperty("layout", "FLOW:center,30,5")
				.setProperty("visible", "TestYourSkills")
				.getObject();
		// Ticking the box writes ShowAnswers, which shows or hides the answer row.
		ShowAnswersCheckBox = (JCheckBox) addElement(new ControlCheckBox(), "ShowAnswersCheckBox")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "ShowAnswersPanel")
				.setProperty("variable", "ShowAnswers")
				.setProperty("text", "Show Answers")
				.setProperty("visible", "true")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		// Separate instruction frame with its own location and size, using a border layout with
		// InstructionPanel in the center.
		InstructionFrame = (Component) addElement(new ControlFrame(), "InstructionFrame")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("waitForReset", "true")
				.setProperty("title", "Vector Components - Instruction Frame")
				.setProperty("layout", "border")
				.setProperty("visible", "true")
				.setProperty("location", "559,214")
				.setProperty("size", "773,274")
				.setProperty("background", "255,255,192,255")
				.getObject();
		// Seven flow rows with zero gaps are stacked vertically with one label each, so the text
		// reads as consecutive lines; the same texts are re-applied in reset and must be edited in
		// both places.
		InstructionPanel = (JPanel) addElement(new ControlPanel(), "InstructionPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "InstructionFrame")
				.setProperty("layout", "VBOX")
				.getObject();
		FirstRowPanel = (JPanel) addElement(new ControlPanel(), "FirstRowPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InstructionPanel")
				.setProperty("layout", "FLOW:center,0,0")
				.getObject();
		// Each instruction line is a fixed string split across rows by hand, so a longer line is
		// not wrapped for you.
		FirstLineInstructionLabel = (JLabel) addElement(new ControlLabel(), "FirstLineInstructionLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "FirstRowPanel")
				.setProperty("text", "Shown in bold red is a displacement vector A that you can resize or ")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		SecondRowPanel = (JPanel) addElement(new ControlPanel(), "SecondRowPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InstructionPanel")
				.setProperty("layout", "FLOW:center,0,0")
				.getObject();
		SecondLineInstructionLabel = (JLabel) addElement(new ControlLabel(), "SecondLineInstructionLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "SecondRowPanel")
				.setProperty("text", "drag about the co-ordinate system. See the effect that resizing and ")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		ThirdRowPanel = (JPanel) addElement(new ControlPanel(), "ThirdRowPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InstructionPanel")
				.setProperty("layout", "FLOW:center,0,0")
				.getObject();
		ThirdLineInstructionLabel = (JLabel) addElement(new ControlLabel(), "ThirdLineInstructionLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "ThirdRowPanel")
				.setProperty("text", "dragging has on it's magnitude A, polar angle $\\theta$ and components Ax & Ay.")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		FourthRowPanel = (JPanel) addElement(new ControlPanel(), "FourthRowPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InstructionPanel")
				.setProperty("layout", "FLOW:center,0,0")
				.getObject();
		FourthLineInstructionLabel = (JLabel) addElement(new ControlLabel(), "FourthLineInstructionLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "FourthRowPanel")
				.setProperty("text", "Instead of dragging and resizing the vector, the simulation can randomly")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		FifthRowPanel = (JPanel) addElement(new ControlPanel(), "FifthRowPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InstructionPanel")
				.setProperty("layout", "FLOW:center,0,0")
				.getObject();
		FifthLineInstructionLabel = (JLabel) addElement(new ControlLabel(), "FifthLineInstructionLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "FifthRowPanel")
				.setProperty("text", "generate different vectors for you.")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		SixthRowPanel = (JPanel) addElement(new ControlPanel(), "SixthRowPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InstructionPanel")
				.setProperty("layout", "FLOW:center,0,0")
				.getObject();
		SixthLineInstructionLabel = (JLabel) addElement(new ControlLabel(), "SixthLineInstructionLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "SixthRowPanel")
				.setProperty("text", "Once you're confident you can calculate the displayed properties of ")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
		SeventhRowPanel = (JPanel) addElement(new ControlPanel(), "SeventhRowPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "InstructionPanel")
				.setProperty("layout", "FLOW:center,0,0")
				.getObject();
		SeventhLineInstructionLabel = (JLabel) addElement(new ControlLabel(), "SeventhLineInstructionLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "SeventhRowPanel")
				.setProperty("text", "the vector, take the test!")
				.setProperty("font", "Monospaced,PLAIN,16")
				.getObject();
	}

}
