/*
 * Runs an interactive log-interpretation exercise: a MarkovChain generates a 50-bed lithology
 * column, LogSuite turns it into synthetic gamma, neutron porosity, density porosity and Pe logs
 * over a random 100 ft interval, and the user paints a guessed lithology for each bed beside the
 * logs. init builds the shared state (genLith, truLith, usrLith, LogMat and the depth range)
 * before it creates the panels that read it. The button panel sets curLith, clicks on the display
 * copy curLith into usrLith, and paint draws the user's column, optional mismatch marks against
 * truLith, then the logs. The control panel's buttons regenerate all of this and repaint, and main
 * hosts the applet in a Frame.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class OzMachineApplet extends Applet{

private static int nLogs = 5;
private static String DepthName = "Depth (ft)";
/**
 * LogNames, LogColors, FillColors, Track, TrackFracLeft/Right, LogValsLeft/Right and nDigits are
 * parallel arrays indexed by log number, the same index as the rows of LogMat.
 */
private static String[] LogNames = {"Gamma Ray (API)",
 "Caliper (inches)",
 "Neutron Porosity (ls eq. units)",
 "Density Porosity (ls eq. units)",
 "Pe (barns/e)"
   };

private static Color[] LogColors = {Color.darkGray,new Color(0,180,0),Color.darkGray,new Color(0,180,0),Color.red};
private static Color[] FillColors = {new Color(100,100,100,100),
new Color(0,180,0,100),
new Color(100,100,100,100),
new Color(0,180,0,100),
new Color(200,0,0,100)
};
private static int[] Track = {1,1,2,2,2};
  private static double[] TrackFracLeft = {0.,0.,0.,0.,0.};
  /**
   * Pe spans only the left half of track 2, while the other logs fill their whole track.
   */
  private static double[] TrackFracRight = {1.,1.,1.,1.,0.5};
/**
 * Where the left value exceeds the right, as with 30 to -10 for both porosities, the scale runs in
 * reverse.
 */
private static double[] LogValsLeft = {0.,6.,30.,30.,0.};
private static double[] LogValsRight = {150.,16,-10.,-10.,10};
private static int[] nDigits = {0,0,0,0,0};

private int nData;
private double Depth0, DepthN;
private double[][]LogMat;
private boolean goAhead;
private boolean blnFracPhi;

private int[] logInd = new int[nLogs+2];

private Color reallyLightGray = new Color(220,220,220);


/**
 * nzones beds of 2 ft each fill the 100 ft between Depth0 and DepthN, which gives the 10 px per
 * bed used in drawing and clicking.
 */
int nzones = 50;
Lithology lith;
int nlith;
int[] genLith;
LogSuite ls;

JRadioButton[] lithButtons = new JRadioButton[15];
ButtonGroup lithButtonGroup = new ButtonGroup();
String[] lithNames = {"Unknown","Halite","Gypsum","Anyhydrite","Dolomite",
  "Dolomitic ls","Cherty dol ls","Cherty dol","Limestone",
  "Cherty ls","Chert","Shale","Sandstone",
  "Ironstone","Coal"};
String[] lithImageFiles = {"unk.gif","hlt.gif","gyp.gif","anh.gif","dol.gif",
      "dls.gif","cdl.gif","chd.gif","lst.gif",
      "chl.gif","cht.gif","xsh.gif","sst.gif",
      "irs.gif","col.gif"};
String[] lithButtonImageFiles = {"unkbtn.gif","hltbtn.gif","gypbtn.gif","anhbtn.gif",
      "dolbtn.gif","dlsbtn.gif",
      "cdlbtn.gif","chdbtn.gif","lstbtn.gif",
      "chlbtn.gif","chtbtn.gif",
      "xshbtn.gif","sstbtn.gif","irsbtn.gif","colbtn.gif"};
Image[] lithImages = new Image[15];

/**
 * Maps each generated state to a button, name and image index in 0..14, so genLith values must lie
 * in 0..18.
 */
int[] lithIndexMap = {0,1,11,2,3,11,4,7,5,11,6,10,9,8,11,12,13,11,14};

boolean blnCheckLith = false;

DisplayPanel dsp;
ControlPanel ctp;
int curLith = 0;
/**
 * Per-bed indices into the button arrays; 0 (Unknown) means the user has not painted that bed.
 */
int[] usrLith, truLith;

private static Dimension ss;

private int appWidth, appHeight, appLocX, appLocY;

public void init(){

Toolkit tk = Toolkit.getDefaultToolkit();
ss = tk.getScreenSize();
// Sizes the applet to 80% of the screen and offsets it by 10%, centring it; main reuses these
// values for the Frame.
appWidth = (int)(0.8*ss.width);
appLocX = (int)(0.1*ss.width);
appHeight = (int)(0.8*ss.height);
appLocY = (int)(0.1*ss.height);

  setBackground(Color.white);
  setLayout(new BorderLayout());

lith = new Lithology();
nlith = lith.getNlith();
genLith = new int[nzones];
// Has to run before DisplayPanel is built, because its constructor computes yb from Depth0 and
// DepthN.
GenerateSequence();

usrLith = new int[nzones];
truLith = new int[nzones];
for(int i=0;i<nzones;i++){
  usrLith[i] = 0;
  truLith[i] = lithIndexMap[genLith[i]];
}

for(int i=0; i<15;i++){
  lithImages[i] = new ImageIcon(getClass().getResource(lithImageFiles[i])).getImage();
}

ctp = new ControlPanel();
  add(ctp,"North");

dsp = new DisplayPanel();
  ScrollPane jsp = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
  jsp.setBackground(Color.white);
  jsp.add(dsp);
  add(jsp,"Center");

  Panel EastPanel = new Panel();
  EastPanel.setLayout(new BorderLayout());
  EastPanel.add(new DummyPanel(180,90),"North");
  EastPanel.add(new DummyPanel(180,130),"South");
  EastPanel.add(new DummyPanel(10,200),"West");
  EastPanel.add(new DummyPanel(10,200),"East");
  LithButtonPanel lbp = new LithButtonPanel();
  EastPanel.add(lbp,"Center");
  add(EastPanel, "East");

setSize(appWidth,appHeight);
setLocation(appLocX,appLocY);
setVisible(true);

}

/**
 * Rebuilds genLith, LogMat and the depth range in place; callers must size genLith to nzones first
 * and then rebuild truLith and usrLith.
 */
private void GenerateSequence(){
  //generate lithology sequence
  MarkovChain Mark = new MarkovChain();
  for(int i=0;i<nzones;i++){
  genLith[i] = Mark.nextState();
  }
  // Generate log sequence
  ls = new LogSuite(lith, genLith, 4, 10.);
   nData = ls.nmsmts;
  LogMat = new double[nLogs][nData];
  LogMat[0] = ls.Gamma;
  // A null row is skipped when painting, so only four logs are plotted.
  LogMat[1] = null; // need to calculate caliper
  LogMat[2] = ls.Nphi;
  LogMat[3] = ls.Dphi;
  LogMat[4] = ls.Pef;
  Random rng = new Random();
  double u = rng.nextDouble();
    // u lies in [0,1), so (int)(u*325) is 0..324 and Depth0 is a multiple of 10 from 1950 to 5190;
    // for example, u = 0.5 gives 1950 + 1620 = 3570.
    Depth0 = 1950.+10.*(int)(u*325.);
  DepthN = Depth0 + 100.0;
  // get rid of mark
  Mark = null;
}

private class DummyPanel extends Panel{

  private int width, height;

  public DummyPanel(int w, int h){
    width = w; height = h;
  }

  public Dimension getPreferredSize(){
    return new Dimension(width,height);
  }

  public Dimension getMinimumSize(){
    return new Dimension(width,height);
  }

}

private class ControlPanel extends JPanel{

protected JCheckBox chkCheckLith;

  public ControlPanel(){

    this.setLayout(new FlowLayout(FlowLayout.CENTER,20,10));
    this.setBackground(Color.white);

  JButton btnNewWout = new JButton("New (without lithology)");
    btnNewWout.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e){
    nzones = 50;
    // Fresh arrays replace the old ones, so nothing from the previous column survives.
    genLith = new int[nzones]; usrLith = new int[nzones]; truLith = new int[nzones];
    GenerateSequence();
        for(int i=0;i<nzones;i++){
        truLith[i] = lithIndexMap[genLith[i]];
        usrLith[i] = 0;
        }
       ctp.chkCheckLith.setEnabled(true);
       // Unticking fires the checkbox's item listener, which clears blnCheckLith and so hides the
       // marks for the new column.
       ctp.chkCheckLith.setSelected(false);
    dsp.repaint();
        }
    });
      this.add(btnNewWout);

  JButton btnNewWith = new JButton("New (with lithology)");
    btnNewWith.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e){
    nzones = 50;
    genLith = new int[nzones]; usrLith = new int[nzones]; truLith = new int[nzones];
    GenerateSequence();
        for(int i=0;i<nzones;i++){
        truLith[i] = lithIndexMap[genLith[i]];
        // Starts the user's column as a copy of the answer rather than as all Unknown.
        usrLith[i] = truLith[i];
        }
       ctp.chkCheckLith.setEnabled(true);
       ctp.chkCheckLith.setSelected(false);
    dsp.repaint();
        }
    });
      this.add(btnNewWith);

    chkCheckLith = new JCheckBox("Check lithology");
    chkCheckLith.setBackground(Color.white);
    chkCheckLith.addItemListener(new ItemListener(){
    public void itemStateChanged(ItemEvent e){
      blnCheckLith = (e.getStateChange() == ItemEvent.SELECTED);
      dsp.repaint();
    }
    });
    this.add(chkCheckLith);


  }
}

private class LithButtonPanel extends Panel implements ItemListener{

  public LithButtonPanel(){

  // 21 grid cells, minus the 6 skipped ones, leave exactly 15 buttons, one per lithNames entry.
  setLayout(new GridLayout(7,3,5,5));
  this.setBackground(Color.white);
  // grid cells left empty
  int[] jskip = {1,3,7,9,16,18,99};
  int k=0, i=0;
  for(int j=1;j<=21;j++){
    if(j==jskip[k]){
    add(new JLabel(" ",SwingConstants.CENTER)); k++;
    }else{
    lithButtons[i] = new JRadioButton(lithNames[i]
      ,new ImageIcon(getClass().getResource(lithButtonImageFiles[i])));
    lithButtons[i].setHorizontalAlignment(SwingConstants.CENTER);
    lithButtons[i].setHorizontalTextPosition(SwingConstants.CENTER);
    lithButtons[i].setVerticalTextPosition(SwingConstants.BOTTOM);
    lithButtons[i].setBackground(reallyLightGray);
    lithButtons[i].setBorderPainted(true);
    lithButtons[i].addItemListener(this);
    add(lithButtons[i]);
    lithButtonGroup.add(lithButtons[i]);
        i++;
    }
  }
  lithButtons[0].setBackground(Color.lightGray);
  lithButtons[0].setSelected(true);
  curLith = 0;

  }

  /**
   * Runs on both select and deselect events, so it rescans every button instead of trusting the
   * event's source.
   */
  public void itemStateChanged(ItemEvent e){
  for(int i=0;i<lithButtons.length;i++){
    if(lithButtons[i].isSelected()){
        lithButtons[i].setBackground(Color.lightGray);
        curLith = i;
        }else{
        lithButtons[i].setBackground(reallyLightGray);
        }
    }
  }

}

private class DisplayPanel extends Panel implements MouseListener{

  private int yt, yb;

  public void mouseClicked(MouseEvent e){

    yt = 80;
    boolean jtest;
    // Accepts clicks only inside the lithology column, from 189 to 254 in x and from yt to yb in
    // y.
    jtest = ( (189 <= e.getX())
             & (e.getX()<=254)
             & (yt<=e.getY())
             & (e.getY()<=yb)
             );
    if(jtest){
      // Each bed is 10 px tall, so y = 125 gives bed (125-80)/10 = 4; y = yb = 580 gives 50, which
      // the next line rejects.
      int i = (e.getY()-yt)/10;
      if((i>=0)&(i<nzones)){usrLith[i]=curLith;}
      repaint();
      }

  }
  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e){}
  public void mousePressed(MouseEvent e){}
  public void mouseReleased(MouseEvent e){}

  public DisplayPanel(){


  yt = 80;
  // 5 px per foot over 100 ft gives yb = 80 + 500 = 580.
  yb = yt + (int)(0.5 + 5.*(DepthN-Depth0));
  setSize(new Dimension(600,2000));
  this.setBackground(Color.white);
  this.addMouseListener(this);
  }

  public Dimension getPreferredSize(){
    return new Dimension(600,2000);
  }

  public Dimension getMinimumSize(){
    return new Dimension(600,2000);
  }


  public void paint(Graphics g){

  super.paint(g);

  screenPlotter psp = new screenPlotter();

  for(int i=0; i<nzones;i++){

  if(usrLith[i]>0){
  // Unknown beds (index 0) are left blank; others get their pattern, 65 by 10 px, at the bed's
  // row.
  g.drawImage(lithImages[usrLith[i]],190,yt+1+10*i,65,10,this);
  }

  // When checking is on, each painted bed whose true index is 1..15 gets a red dot if the guess
  // differs; a bed whose true index falls outside that range gets a gray square instead.
  if(blnCheckLith & (usrLith[i]>0))
    {
    if((1<=truLith[i])&(truLith[i]<=15)){
      if(usrLith[i] != truLith[i]){
      g.setColor(Color.red);
      g.fillOval(180,yt+3+10*i,5,5);
      g.setColor(Color.black);
      }
    }else{
      g.setColor(Color.lightGray);
      g.fillRect(180,yt+3+10*i,5,5);
      }
    }
  }

  // Recomputed because the New buttons change Depth0 and DepthN.
  yb = yt + (int)(0.5 + 5.*(DepthN-Depth0));

  int nLogsD = 0;

  for(int j=0;j<nLogs;j++){
    if(LogMat[j]!=null){
      nLogsD++;
    }
  }

  double[][] LogMatD = new double[nLogsD][nData];
  String[] LogNamesD = new String[nLogsD];
  Color[] LogColorsD = new Color[nLogsD];
  Color[] FillColorsD = new Color[nLogsD];
  double[] LogValsLeftD = new double[nLogsD];
  double[] LogValsRightD = new double[nLogsD];
  int[] nDigitsD = new int[nLogsD];
  int[] TrackD = new int[nLogsD];
    double[] TrackFracLeftD = new double[nLogsD];
    double[] TrackFracRightD = new double[nLogsD];

  int jd=0;
  // Copies only the non-null logs into compact arrays, keeping their order, so every parallel
  // array stays aligned with LogMatD.
  for(int j=0;j<nLogs;j++){
    if(LogMat[j]!=null){
    LogMatD[jd] = LogMat[j];
    LogNamesD[jd] = LogNames[j];
    LogColorsD[jd] = LogColors[j];
    FillColorsD[jd] = FillColors[j];
    LogValsLeftD[jd] = LogValsLeft[j];
    LogValsRightD[jd] = LogValsRight[j];
    nDigitsD[jd] = nDigits[j];
    TrackD[jd] = Track[j];
      TrackFracLeftD[jd] = TrackFracLeft[j];
      TrackFracRightD[jd] = TrackFracRight[j];
    jd++;
    }
  }

  psp.plotLogsVsDepth1(g, Depth0, DepthN, DepthName, 10., 2.,
    LogMatD, LogNamesD, LogColorsD, FillColorsD,
    LogValsLeftD,LogValsRightD,
    nDigitsD, TrackD,TrackFracLeftD,TrackFracRightD,
      30,580,yt,yb);

  psp = null;

  g.dispose();
  }

}

/**
 * Lets the applet run as a desktop program by calling init itself and closing the JVM when the
 * window closes.
 */
public static void main(String[] args){

OzMachineApplet oz = new OzMachineApplet();
oz.init();
java.awt.Frame frame = new java.awt.Frame("Oz Machine");
frame.add(oz);
frame.setBounds(oz.appLocX, oz.appLocY, oz.appWidth, oz.appHeight);
frame.addWindowListener(new java.awt.event.WindowAdapter(){
  public void windowClosing(java.awt.event.WindowEvent e){System.exit(0);}
});
frame.setVisible(true);
}

}
