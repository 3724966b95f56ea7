package com.google.vrtoolkit.cardboard;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL renderer behind the Cardboard view.
 * <p>
 * Each frame it computes the head view and the parameters of each eye, then hands the rendering
 * over to the client renderer. Setting changes are queued through the host and applied on the GL
 * thread.
 */
class y implements GLSurfaceView.Renderer {

  // Monocular, left and right eye parameters.
  private final l0 b;
  private final l0 c;
  private final l0 d;
  // Left and right eye parameters handed to the client when distortion correction is off.
  private final l0 e;
  private final l0 f;
  private final u0 a;
  // Translations from the head to the left and right eye.
  private final float[] g;
  private final float[] h;

  // Stereo rendering.
  boolean m;
  // The layout has to be recomputed on the next frame.
  boolean o;
  // The surface has been created.
  boolean j;
  // Distortion correction enabled.
  boolean n;

  // Client renderer.
  i_2 i;

  j0 l;
  final a0 q;

  // Device and screen parameters.
  s0 k;

  /** Set while the surface size differs from the screen size, so the mismatch is logged once. */
  private boolean p;

  public y(a0 host) {
    this.q = host;

    k = new s0(host.d());
    a = new u0();
    b = new l0(0);
    c = new l0(1);
    d = new l0(2);
    B(c.b(), d.b());

    e = new l0(1);
    f = new l0(2);

    l = new j0();
    l.t(host.j);
    l.r(host.l);
    l.u(host.m);

    g = new float[16];
    h = new float[16];

    m = host.i;
    n = host.k;
    o = true;
  }

  /**
   * Computes the left eye field of view from the lens and screen geometry, limited by the
   * device's maximum field of view, and mirrors it into the right eye.
   *
   * @param leftEyeOutRightEye Field of view to write updated values for the left eye.
   * @param rightEyeOutLeftEye Field of view to write updated values for the right eye.
   */
  private void B(m0 leftEyeOutRightEye, m0 rightEyeOutLeftEye) {
    f_2 deviceParams = k.a();
    y0 screenParams = k.b();
    d0 lensModel = deviceParams.e();
    float scaleFactor = o();
    float outerDistance = (screenParams.g() - deviceParams.g()) / 2;
    float innerDistance = deviceParams.g() / 2;
    float bottomDistance = deviceParams.n(screenParams);
    float topDistance = screenParams.e() - bottomDistance;
    float outerDegrees = (float) Math.toDegrees(
        Math.atan(lensModel.a(outerDistance / scaleFactor))
    );
    float innerDegrees = (float) Math.toDegrees(
        Math.atan(lensModel.a(innerDistance / scaleFactor))
    );
    float bottomDegrees = (float) Math.toDegrees(
        Math.atan(lensModel.a(bottomDistance / scaleFactor))
    );
    float topDegrees = (float) Math.toDegrees(
        Math.atan(lensModel.a(topDistance / scaleFactor))
    );
    leftEyeOutRightEye.i(Math.min(outerDegrees, deviceParams.h().c()));
    leftEyeOutRightEye.j(Math.min(innerDegrees, deviceParams.h().d()));
    leftEyeOutRightEye.h(Math.min(bottomDegrees, deviceParams.h().b()));
    leftEyeOutRightEye.k(Math.min(topDegrees, deviceParams.h().e()));
    rightEyeOutLeftEye.i(leftEyeOutRightEye.d());
    rightEyeOutLeftEye.j(leftEyeOutRightEye.c());
    rightEyeOutLeftEye.h(leftEyeOutRightEye.b());
    rightEyeOutLeftEye.k(leftEyeOutRightEye.e());
  }

  /**
   * Sets a default field of view of 22.5 degrees vertically, widened horizontally by the
   * surface's aspect ratio.
   */
  private void C(m0 output) {
    final float defaultFovDegrees = 22.5f;
    float horizontalDegrees = (float) Math.toDegrees(Math.atan(
        Math.tan(Math.toRadians(defaultFovDegrees)) * q.f.getWidth() / q.f.getHeight()));
    output.i(horizontalDegrees);
    output.j(horizontalDegrees);
    output.h(defaultFovDegrees);
    output.k(defaultFovDegrees);
  }

  /**
   * Calculates the eye parameters of the current frame and copies the eye view matrices into the
   * output eyes.
   *
   * @param frameData Receives the head view of the current frame.
   * @param leftEye Will be populated with parameters for the left eye.
   * @param rightEye Will be populated with parameters for the right eye.
   * @param monocular Will be populated with parameters for the monocular frame.
   * @param leftOutput Receives the left eye viewport when the left eye's layout changed.
   * @param rightOutput Receives the right eye viewport when the left eye's layout changed.
   */
  final void l(u0 frameData,
      l0 leftEye,
      l0 rightEye,
      l0 monocular,
      l0 leftOutput,
      l0 rightOutput) {

    n(frameData, leftEye, rightEye, monocular);

    System.arraycopy(leftEye.a(), 0, e.a(), 0, 4 * 4);
    System.arraycopy(rightEye.a(), 0, f.a(), 0, 4 * 4);

    if (leftEye.d()) {
      m(leftOutput, rightOutput);
    }
  }

  /**
   * Computes the field of view and the viewport of each eye from the lens and screen parameters,
   * limited by the device's maximum field of view.
   *
   * @param leftEye Will be modified to contain the left eye's viewport.
   * @param rightEye Will be modified to contain the right eye's viewport.
   */
  private void m(l0 leftEye, l0 rightEye) {
    y0 screenParams = k.b();
    f_2 deviceParams = k.a();
    d0 lensModel = deviceParams.e();
    float scaleFactor = o();
    float halfLensDistanceMeters = deviceParams.g() / 2 / scaleFactor;
    float screenWidthMeters = screenParams.g() / scaleFactor;
    float screenHeightMeters = screenParams.e() / scaleFactor;
    float xPxPerMeter = screenParams.f() / screenWidthMeters;
    float yPxPerMeter = screenParams.d() / screenHeightMeters;
    float outerDistanceMeters = screenWidthMeters / 2 - halfLensDistanceMeters;
    float lensYMeters = deviceParams.n(screenParams) / scaleFactor;

    m0 fov = deviceParams.h();
    float outerXMeters = Math.min(outerDistanceMeters, lensModel.b((float) Math
        .tan(Math.toRadians(fov.c()))));
    float innerXMeters = Math.min(halfLensDistanceMeters, lensModel.b((float) Math
        .tan(Math.toRadians(fov.d()))));
    float innerYMeters = Math.min(lensYMeters, lensModel.b((float) Math
        .tan(Math.toRadians(fov.b()))));
    float outerYMeters = Math.min(screenHeightMeters - lensYMeters, lensModel.b((float) Math
        .tan(Math.toRadians(fov.e()))));

    m0 leftEyeFov = leftEye.b();
    leftEyeFov.i((float) Math.toDegrees(Math.atan(outerXMeters)));
    leftEyeFov.j((float) Math.toDegrees(Math.atan(innerXMeters)));
    leftEyeFov.h((float) Math.toDegrees(Math.atan(innerYMeters)));
    leftEyeFov.k((float) Math.toDegrees(Math.atan(outerYMeters)));

    l1 leftEyeViewport = leftEye.f();
    leftEyeViewport.a = (int) (0.5f + (outerDistanceMeters - outerXMeters) * xPxPerMeter);
    leftEyeViewport.c = (int) (0.5f + (outerDistanceMeters + innerXMeters) * xPxPerMeter)
        - leftEyeViewport.a;
    leftEyeViewport.b = (int) (0.5f + (lensYMeters - innerYMeters) * yPxPerMeter);
    leftEyeViewport.d = (int) (0.5f + (lensYMeters + outerYMeters) * yPxPerMeter)
        - leftEyeViewport.b;

    leftEye.g();

    m0 rightEyeFov = rightEye.b();
    rightEyeFov.i(leftEyeFov.d());
    rightEyeFov.j(leftEyeFov.c());
    rightEyeFov.h(leftEyeFov.b());
    rightEyeFov.k(leftEyeFov.e());

    l1 rightEyeViewport = rightEye.f();
    rightEyeViewport.c = leftEyeViewport.c;
    rightEyeViewport.d = leftEyeViewport.d;
    rightEyeViewport.a = screenParams.f() - leftEyeViewport.a - rightEyeViewport.c;
    rightEyeViewport.b = leftEyeViewport.b;

    rightEye.g();
  }

  /**
   * Computes the eye view matrices and, when a new layout is needed, the viewports and fields of
   * view of the eyes.
   *
   * @param frameData Receives the head view of the current frame.
   * @param leftEye Will be populated with parameters for the left eye.
   * @param rightEye Will be populated with parameters for the right eye.
   * @param monocular Will be populated with parameters for the monocular frame.
   */
  private void n(u0 frameData,
      l0 leftEye,
      l0 rightEye,
      l0 monocular) {
    f_2 deviceParams = k.a();
    y0 screenParams = k.b();

    // Fill in the head view of this frame.
    q.b.d(frameData.d(), 0);

    float halfInterpupillaryDistance = 0.5f * deviceParams.g();

    if (m) {
      Matrix.setIdentityM(g, 0);
      Matrix.setIdentityM(h, 0);
      Matrix.translateM(g, 0, halfInterpupillaryDistance, 0, 0);
      Matrix.translateM(h, 0, -halfInterpupillaryDistance, 0, 0);
      Matrix.multiplyMM(leftEye.a(), 0, g, 0, frameData.d(), 0);
      Matrix.multiplyMM(rightEye.a(), 0,
          h, 0, frameData.d(), 0);
    } else {
      System.arraycopy(frameData.d(), 0, monocular.a(), 0,
          frameData.d().length);
    }

    if (o) {
      int width = m ? screenParams.f() : q.f.getWidth();
      int height = m ? screenParams.d() : q.f.getHeight();
      monocular.f().d(0, 0, width, height);
      q.d.q(monocular.f());

      if (!m) {
        C(monocular.b());
      } else {
        B(leftEye.b(), rightEye.b());
        if (n) {
          l.p(k, leftEye.b(), rightEye.b(), o());
        }
      }

      leftEye.g();
      rightEye.g();
      monocular.g();
      o = false;
    }

    if (n && l.m()) {
      // Let the distortion renderer adjust the eye viewports.
      l.z(leftEye.f(),
          rightEye.f());
    }
  }

  private float o() {
    return k.a().j();
  }

  public void A(int renderMode) {
    q.a0(new m_2(this, renderMode));
  }

  /** Fills the given parameters on the GL thread and waits until that is done. */
  public void k(u0 frameData, l0 left, l0 right, l0 mono, l0 leftOut, l0 rightOut) {
    CountDownLatch latch = new CountDownLatch(1);

    q.a0(new o_2(this, frameData, left, right, mono, leftOut, rightOut, latch));

    try {
      latch.await();
    } catch (InterruptedException e) {
      Log.e(a0.n, "Interrupted while reading frame params: " + e.toString());
    }
  }


  @Override
  public void onDrawFrame(GL10 gl) {
    if (i == null || !j) {
      return;
    }

    l(a,
        c,
        d,
        b,
        e,
        f);

    GLES20.glDisable(GLES20.GL_SCISSOR_TEST);

    GLES20.glClearColor(0, 0, 0, 1);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

    if (m) {
      if (n) {
        l.d();
        i.e(a, c, d);
        l.c();
      }else {
        i.e(a, e, f);
      }
    }else {
      i.e(a, b, null);
    }

    i.a(b.f());

    q.d.g();
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    if (i == null || !j) {
      return;
    }

    y0 screenParams = k.b();
    if (m
        && (width != screenParams.f() || height != screenParams.d())) {
      if (!p) {
        Log.e(a0.n, "Surface size " + width + "x" + height
            + " does not match the expected screen size "
            + screenParams.f() + "x"
            + screenParams.d() + ". Stereo rendering might feel off.");
      }
      p = true;
    } else {
      p = false;
    }
    o = true;
    i.c(width, height);
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    if (i == null) {
      return;
    }

    j = true;
    i.b(config);
    q.d.j();
  }


  public void p() {
    q.a0(new n_2(this));
  }

  public void q(f_2 newParams) {
    // Copy the params to ensure client changes don't interfere with the queued update.
    f_2 paramsCopy = new f_2(newParams);
    q.a0(new q_2(this, paramsCopy));
  }

  public void r(boolean enabled) {
    q.a0(new w(this, enabled));
  }

  public void s(boolean enabled) {
    q.a0(new s(this, enabled));
  }

  public void t(float newSeparation) {
    q.a0(new t(this, newSeparation));
  }

  public void u(i_2 frameRenderer) {
    this.i = frameRenderer;
  }

  public void v(boolean enabled) {
    q.a0(new v(this, enabled));
  }

  public void w(y0 newParams) {
    // Copy the params so that later client changes don't affect the queued update.
    y0 paramsCopy = new y0(newParams);
    q.a0(new r_2(this, paramsCopy));
  }

  public void x(boolean enabled) {
    q.d.n(enabled);
    q.a0(new u(this, enabled));
  }

  public void y(boolean enabled) {
    q.a0(new x(this, enabled));
  }

  public void z() {
    q.a0(new p_2(this));
  }


}
