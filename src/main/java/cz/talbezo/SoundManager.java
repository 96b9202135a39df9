/*
 * Wraps a SoundPool of up to four streams on the music stream, so initSounds must run before any
 * other call. addSound loads a raw resource under an index the caller chooses, and the play
 * methods look that index up and play it at the current music volume. playLoopedSound returns the
 * stream id that stopSound needs.
 */
package cz.talbezo;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
    private  SoundPool mSoundPool; 
    private  HashMap<Integer, Integer> mSoundPoolMap; 
    private  AudioManager  mAudioManager;
    private  Context mContext;
  
    public  void initSounds(Context theContext) { 
        mContext = theContext;
        mSoundPool = new  SoundPool(4, AudioManager.STREAM_MUSIC, 0);
          mSoundPoolMap = new  HashMap<Integer, Integer>(); 
          mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);      
    } 

    public  void addSound(int Index,int SoundID) { 
        // Loading a second sound under the same index replaces the earlier sound id in the map.
        mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
    } 

    public  void playSound(int index) {    
        // The volume is the current music level as a fraction of its maximum; for example, level 6
        // of 15 gives 0.4 on both channels.
        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // An index never passed to addSound makes get return null, and unboxing that null throws
        // NullPointerException.
        mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f); 
    } 
    
    public int playLoopedSound(int index) {
        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A loop of -1 repeats until stopSound gets the stream id returned here.
        return mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
    }

    public void stopSound(int streamId) {
        mSoundPool.stop(streamId);
    }
}
