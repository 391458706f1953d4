import java.util.Random;

/**
 * Builds synthetic gamma, neutron, density porosity and Pe logs with nmpz samples per zone, then
 * smooths each log.
 */
public class LogSuite{

public int nmsmts;
public double[] Gamma, Nphi, Dphi, Pef;

private static Random rng = new Random();

public LogSuite(Lithology lith, int[] lithIndex, int nmpz, double Fuzz){

    int nzones = lithIndex.length; // number of zones, i.e. lithology beds
    // For example, 4 samples per zone over 50 zones gives 200 samples.
    nmsmts = nmpz * nzones;  // nmpz is the number of measurements per zone
    Gamma = new double[nmsmts];
    Nphi = new double[nmsmts];
    Dphi = new double[nmsmts];
    Pef = new double[nmsmts];

    double[] Comp = new double[ncomps];
    double rhob,U;
    int i = 0;
    for(int j = 0; j< nzones; j++){// for each zone
        for(int k=0;k<nmpz;k++){ // for each measurement
            // getComp is called once per sample, not once per zone.
            Comp = lith.getComp(lithIndex[j], Fuzz);
            // calculate logging responses at each depth
            rhob = 0.0;
            U = 0.0;
            for(int m=0;m<ncomps;m++){// for each component
                // Gamma and Nphi add onto the zero-filled new arrays, and each index i is written
                // only once.
                Gamma[i] += GammaVals[m]*Comp[m];
                Nphi[i] += NphiVals[m]*Comp[m];
                rhob += RhobVals[m]*Comp[m];
                U += UVals[m]*Comp[m];
            }
            // Adds uniform noise in [0, 10) API.
            Gamma[i] += 10.0*rng.nextDouble();  // add randomness
            // Limestone-scaled density porosity: rhob 2.71 gives 0, 1.0 gives 100, and 2.35 gives
            // about 21.
            Dphi[i] = 100.0*(2.71 - rhob)/1.71;
            Pef[i] = U/rhob;
            i++;
        }
    } 
    // Smoothing runs only after every sample exists, because each output point reads its
    // neighbours.
    Convolve(Gamma);
    Convolve(Nphi);
    Convolve(Dphi);
    Convolve(Pef);

}	
 
private static final int ncomps = 11;
private static final String[] CompNames 
    = {"Halite", "Gypsum", "Anhydrite", "Illite", "Dolomite",
 "Quartz", "Calcite", "Iron", "Kaolinite", "Coal",
 "Porosity"};
private static final double[] GammaVals 
    = {5.0, 5.0, 5.0, 200.0, 12.0, 15.0, 10.0, 5.0, 130.0, 5.0, 0.0};
    // Gamma ray function of shaliness
private static final double[] NphiVals 
    = {-3.0, 60.0, -2.0, 30.0, 5.0, -5.0, 0.0, 12.0, 38.0, 35.0, 100.0};
// neutron porosity function of water porosity
private static final double[] RhobVals 
    = {2.04, 2.35, 2.98, 2.8, 2.87, 2.65, 2.71, 3.89, 2.63, 1.77, 1.0};
// density porosity using rhofl = 1
private static final double[] UVals 
    = {9.59, 9.4, 15.2, 8.48, 8.9, 4.8, 13.8, 58.4, 3.92, 0.32, 0.5};

// smooth a log in place with a short symmetric filter
private static void Convolve(double[] x){

  // Needs at least 3 samples. The weights 0.05, 0.2, 0.5, 0.2, 0.05 sum to 1, so a constant log is
  // unchanged. The end samples are kept, and their neighbours use a 0.25/0.5/0.25 filter.
  int n = x.length;
  // Results go to a copy so every point is smoothed from unsmoothed inputs.
  double[] xtemp = new double[n];
  int i;
  xtemp[0] = x[0];
  xtemp[1] = 0.25*x[0] + 0.5*x[1] + 0.25*x[2];
  for(i=2; i<n-2; i++){
    xtemp[i] = 0.05*x[i-2] + 0.2*x[i-1] + 0.5*x[i] + 0.2*x[i+1] + 0.05*x[i+2];
  } 
  xtemp[n-2] = 0.25*x[n-3] + 0.5*x[n-2] + 0.25*x[n-1];
  xtemp[n-1] = x[n-1];
  for(i=0;i<n;i++){
    x[i] = xtemp[i];
  }

}


}
