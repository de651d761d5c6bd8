package com.threatmetrix.TrustDefender.RL.codec2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.annotation.Nonnull;

public class SocketProbe
  implements Runnable
{
  private static final String TAG = Logs.tagFor(SocketProbe.class);

  @Nonnull
  private final String host;

  @Nonnull
  private final String message;
  private final int port;
  private final int timeout;
  public static int counter = 75;
  public static int modulus = 2;
  public static int expectedRemainder;

  static {
    int x = counter;
    if (((x + constOne()) * x % modulus) != 0) {
      counter = 44;
      expectedRemainder = constEighty();
    }
  }

  public SocketProbe(@Nonnull String host, int port, @Nonnull String message, int timeout)
  {
    this.host = host;
    this.port = port;
    this.timeout = timeout;
    this.message = message;
  }

  public static int constOne() {
        return 1;
    }

    public static int constEighty() {
        return 80;
    }

  @Override
  public void run()
  {
    try
    {
      Socket s = null;
      BufferedWriter output_writer = null;
      BufferedReader input_reader = null;
      IOException failure = null;
      try
      {
        try {
            int p = this.port;
            String mname = this.host;
            s = new Socket(mname, p);
            int t = this.timeout;
            s.setSoTimeout(t);

            Class<?> y = Class.forName(ReflectionNames.decodeShort("", (char)210, (char)195, (char)2));
            Method outputMethod = y.getMethod(ReflectionNames.decodeShort("", (char)107, (char)218, (char)1));
            Object outputResult;
            try {
                outputResult = outputMethod.invoke(s);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }

            OutputStream os = (OutputStream) outputResult;
            PrintWriter m = new PrintWriter(os);
            BufferedWriter b = new BufferedWriter(m);
            output_writer = b;

            Class<?> inputClass = Class.forName(ReflectionNames.decodeShort("", (char)115, (char)52, (char)1));
            Method inputMethod = inputClass.getMethod(ReflectionNames.decodeShort("", (char)231, (char)96, (char)0));
            Object inputResult;
            try {
                inputResult = inputMethod.invoke(s);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }

            InputStream is = (InputStream) inputResult;
            InputStreamReader streamReader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(streamReader);
            input_reader = bufferedReader;

            output_writer.write(this.message);
            output_writer.flush();
            int z = input_reader.read();
            if (z != -1) {
            char[] buffer = { 0 };
                for (int i = 0; i < 15; i++)        {
                    output_writer.write(buffer);
                }
                input_reader.read();
            }
        }
        catch (UnknownHostException e)
        {
            failure = e;
            Logs.Logger.logError(SocketProbe.TAG, StringDecoderRegistry.decodeString("",'D','\u0001'), e);
        }
        catch (IOException e)
        {
            failure = e;
            Logs.Logger.logError(SocketProbe.TAG, StringDecoderRegistry.decodeString("",'D','\0'), e);
        }
      }
      catch (Throwable unexpected)
      {
            // Release whatever was opened, then let the failure through
            if (s != null)
            {
                Class<?> c1 = Class.forName(ReflectionNames.decodePair("",'-','\u0003'));
                Method cleanupMethod = c1.getMethod(ReflectionNames.decodeShort("",'\u0088','\u00a2','\u0003'));
                try {
                    try {
                        cleanupMethod.invoke(s);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                } catch (IOException woops) {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeTable("",'\u00bc','q','\u0001'));
                }
            }

            if (output_writer != null)
            {
                try {
                    output_writer.close();
                }
                catch (IOException e)
                {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'\u00a7','\u0002'));
                }
            }

            if (input_reader != null)
            {
                try {
                    input_reader.close();
                }
                catch (IOException e)
                {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'\u001b','\u0001'));
                }
            }
            throw unexpected;
      }

      if (failure == null)
      {
            Class<?> c1 = Class.forName(ReflectionNames.decodePair("", (char)36, (char)0));
            Method cleanupMethod = c1.getMethod(ReflectionNames.decodeShort("", (char)81, (char)153, (char)1));
            try {
                try {
                    cleanupMethod.invoke(s);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            } catch (IOException woops) {
                Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'\u0007','\u0005'));
            }

            try {
            output_writer.close();
            } catch (IOException woops) {
            Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'\u009d','\u0001'));
            }
            try {
            input_reader.close();
            } catch (IOException woops) {
            Logs.Logger.log(TAG, StringDecoderRegistry.decodeTable("",'\u00dc','L','\u0001'));
            }
            return;
      }

      if (failure instanceof UnknownHostException)
      {
            if (s != null)
            {
                Class<?> x_Y = Class.forName(ReflectionNames.decodeShort("",'Y','\n','\u0003'));
                Method cleanupMethod = x_Y.getMethod(ReflectionNames.decodeShort("",'\u00ab','\n','\0'));
                try {
                    try {
                        cleanupMethod.invoke(s);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    int x = counter;
                    if (((constOne() + x) * counter % modulus) != expectedRemainder) {
                        counter = constEighty();
                        expectedRemainder = 48;
                    }
                } catch (IOException woops) {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'\u00f5','\u0003'));
                }
            }

            if (output_writer != null)
            {
                try {
                    output_writer.close();
                }
                catch (IOException e)
                {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'0','\0'));
                }
            }

            if (input_reader != null)
            {
                try {
                    input_reader.close();
                }
                catch (IOException e)
                {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeTable("",'\u00e6','I','\u0001'));
                }
            }
            return;
      }

            if (s != null)
            {
                Class<?> x_Y = Class.forName(ReflectionNames.decodeShort("",'+','m','\u0001'));
                Method cleanupMethod = x_Y.getMethod(ReflectionNames.decodePair("",'\u00e5','\u0002'));
                try {
                    try {
                        cleanupMethod.invoke(s);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                } catch (IOException woops) {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'/','\u0002'));
                }
            }

            if (output_writer != null)
            {
                try {
                    output_writer.close();
                }
                catch (IOException e)
                {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeTable("",'2','\u00bc','\u0003'));
                }
            }

            if (input_reader != null)
            {
                try {
                    input_reader.close();
                }
                catch (IOException e)
                {
                    Logs.Logger.log(TAG, StringDecoderRegistry.decodeString("",'\u0096','\u0004'));
                }
            }
    } catch (Throwable undeclared) {
        throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable from run() without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
