/*
 * Checks SoundManager through Robolectric's SoundPool shadow, which it reads from the private
 * mSoundPool field by reflection. Sounds are registered under integer keys after initSounds.
 * playSound plays once (loop 0) and playLoopedSound repeats without end (loop -1). A key that was
 * never added throws NullPointerException, so a sound must be added before it is played.
 */
package cz.talbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    @Test
    public void playsAddedSoundsOnceOrLooped() {
        SoundManager sounds = new SoundManager();
        sounds.initSounds(RuntimeEnvironment.getApplication());
        sounds.addSound(1, R.raw.tuk);
        sounds.addSound(2, R.raw.splash);
        sounds.playSound(1);
        sounds.playLoopedSound(2);
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sounds, "mSoundPool"));
        assertEquals(0, pool.getResourcePlaybacks(R.raw.tuk).get(0).loop);
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.splash).get(0).loop);
        assertThrows(NullPointerException.class, () -> sounds.playSound(3));
    }
}
