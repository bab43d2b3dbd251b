/*
 * Routes events that arrive from the OS side through Binder callbacks to annotated methods of
 * registered objects. register scans a subscriber's declared methods for @OnEventOfOS and records
 * each one as a Subscription, keyed by the class of its single parameter. It also registers one
 * LibMcuCallback per event type with OpenSDK, and unregister reverses this, dropping a type's
 * callback once its last subscriber leaves. An incoming callback decodes an SDKResponse, picks the
 * subscribed class whose name matches the response name, parses the parameters into that class and
 * posts the result. Posting queues a PendingPost on a main-thread or background HandlerPoster,
 * which later invokes the subscriber method reflectively on its looper.
 */
package com.renvivex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.eventbus.EventBusRuntimeException;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.eventbus.ThreadMode;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class OsEventBus {

  private static final String TAG = "OsEventBus";

  /**
   * Maps each event class to its subscriptions. Delivery looks up the event's exact runtime class,
   * so an event whose class is a subclass or implementation of a subscribed type finds no
   * subscribers. Reads and writes happen under the bus lock, and the copy-on-write lists let
   * posting iterate while unregister removes entries.
   */
  private final Map<Class, CopyOnWriteArrayList<Subscription>> mSubscriptionsByEventType;
  /**
   * Holds the single remote callback per event type that was handed to OpenSDK. The entry stays
   * while any subscriber of that type remains registered.
   */
  private Map<Class, LibMcuCallback.Stub> mLibMcuCallbackMap;
  /**
   * Lists the event types of each subscriber, one entry per annotated method. The presence of a
   * key is what isRegistered tests.
   */
  private final Map<Object, List<Class<?>>> mTypesBySubscriber;

  private HandlerPoster mMainThreadPoster;
  private HandlerPoster mBackgroundThreadPoster;

  private static OsEventBus sInstance;

  /**
   * Creates the shared bus on the first call. The second null check inside the lock stops two
   * threads that both saw null from building two instances.
   */
  public static OsEventBus getInstance() {
    if (sInstance == null) {
      synchronized (OsEventBus.class) {
        if (sInstance == null) {
          sInstance = new OsEventBus();
        }
      }
    }
    return sInstance;
  }

  private OsEventBus() {
    mSubscriptionsByEventType = new HashMap<>();
    mLibMcuCallbackMap = new HashMap<>();
    mTypesBySubscriber = new HashMap<>();
    // The 10 given to each poster is its time budget, in milliseconds, per handleMessage call
    // before it yields the looper. Background delivery runs on the looper of BackgroundThread.
    mMainThreadPoster = new HandlerPoster(Looper.getMainLooper(), 10);
    mBackgroundThreadPoster = new HandlerPoster(BackgroundThread.get().getLooper(), 10);
  }

  /**
   * Rejects a subscriber that already has a key in mTypesBySubscriber, then subscribes each
   * annotated method in declaration order. For a method with other than one parameter or with
   * wrong modifiers, checkMethod throws EventBusRuntimeException, which stops the loop at that
   * method.
   */
  public synchronized void register(Object subscriber) {
    if (isRegistered(subscriber)) {
      RLog.e(TAG, subscriber.getClass().getSimpleName() + " has been registered. " +
          "It can not be registered again");
      return;
    }
    Class<?> subscribeClass = subscriber.getClass();

    Method[] declaredMethods = subscribeClass.getDeclaredMethods();
    for (Method method : declaredMethods) {

      OnEventOfOS annotation = method.getAnnotation(OnEventOfOS.class);
      if (annotation != null) {
        // 检测方法参数个数。注解方法有且仅有一个参数
        checkMethod(method);
        // 事件类型
        final Class<?> eventType = method.getParameterTypes()[0];// 此处可以拿到事件类名
        SubscriberMethod subscriberMethod = new SubscriberMethod(eventType, method, annotation.threadMode());
        subscribe(subscriber, subscriberMethod);

        // One remote callback per event type posts to every subscriber of that type.
        if (mLibMcuCallbackMap.containsKey(eventType)) {
          continue;
        }
        // Runs when the remote side calls back through Binder. The response name is compared with
        // Class.getName() of each subscribed type, so it must be a fully qualified class name. The
        // parameter JSON is then parsed into the matching class with fastjson and posted.
        LibMcuCallback.Stub callback = new LibMcuCallback.Stub() {
          @Override
          public void onCall(String result) throws RemoteException {
            SDKResponse sdkResponse = ParseUtil.decodeJSON(result, SDKResponse.class);
            Class<?> responseType = findEventType(sdkResponse.getResponseName());
            if (responseType == null) {
              Log.e(TAG, "No subscribers registered for event " + sdkResponse.getResponseName());
              return;
            }
            post(JSON.parseObject(sdkResponse.getParamsJson(), responseType));
          }
        };

        mLibMcuCallbackMap.put(eventType, callback);
        // The same stub object is kept in the map so that dispose can hand it back to
        // OpenSDK.unregisterCallback.
        OpenSDK.getInstance().registerCallback(eventType, callback);
      }
    }
    // A subscriber with no annotated method never gets a key in mTypesBySubscriber. This check
    // after the loop catches that case and only logs it; nothing is thrown.
    if (!isRegistered(subscriber)){
      RLog.e(TAG, subscriber.getClass().getSimpleName() + " has no OnEventOfOS method(s) to been registered! Register failed!");
    }
  }

  /**
   * Disposes every type this subscriber registered. That also removes its key, so the same object
   * can be registered again later.
   */
  public synchronized void unregister(Object subscriber) {
    if (!isRegistered(subscriber)) {
      RLog.e(TAG, subscriber.getClass().getSimpleName() + " has not been registered. " +
          "It can not be unregistered");
      return;
    }
    List<Class<?>> subscribedTypes = mTypesBySubscriber.get(subscriber);
    if (subscribedTypes != null) {
      dispose(subscriber, subscribedTypes);
    } else {
      Log.w(TAG, "Subscriber to unregister was not registered before: " + subscriber.getClass());
    }
  }

  /**
   * For each type, the check for other subscribers runs before unsubscribeByEventType removes this
   * one. When no other subscriber is left, the callback is taken out of the map and unregistered
   * from OpenSDK. Example: objects A and B both subscribe to type T. Unregistering A keeps the
   * callback, and unregistering B afterwards removes it.
   */
  private void dispose(Object subscriber, List<Class<?>> eventTypes) {
    for (Class<?> eventType : eventTypes) {
      // The type's remote callback stays while another subscriber still listens to it.
      List<Subscription> subscriptions = mSubscriptionsByEventType.get(eventType);
      boolean othersLeft = subscriptions != null && subscriptions.stream().anyMatch(s -> s.subscriber != subscriber);
      LibMcuCallback.Stub callback = othersLeft ? null : mLibMcuCallbackMap.remove(eventType);
      if (callback != null) {
        OpenSDK.getInstance().unregisterCallback(eventType, callback);
      }
      unsubscribeByEventType(subscriber, eventType);
    }
    mTypesBySubscriber.remove(subscriber);
  }

  /***
   * 检测被@OnEventOfOS修饰的方法是否合法：
   * 必须是public、非static、非abstract的方法；
   * 方法参数是否等于1，即是否满足函数名+参数唯一的特点
   */
  private void checkMethod(Method method) {
    Class<?>[] parameterTypes = method.getParameterTypes();
    if (parameterTypes.length != 1) {
      throw new EventBusRuntimeException("@Subscribe method " + method.getName() +
          "must have exactly 1 parameter but has " + parameterTypes.length);
    }
    // Checks run in order, so a method with two parameters reports the parameter count before any
    // modifier problem is looked at.
    int modifiers = method.getModifiers();
    // 0x40 标记桥接方法
    if ((modifiers & Modifier.PUBLIC) == 0
        || (modifiers &
        (Modifier.STATIC | Modifier.ABSTRACT | Modifier.VOLATILE)) > 0) {
      throw new EventBusRuntimeException(method.getName() +
          " is a illegal @Subscribe method: must be public, non-static, and non-abstract");
    }
  }

  /***
   * 方便快捷存取订阅者，将其以事件类型为索引存入订阅者Map，并为订阅者分配一个事件类型的列表
   */
  private void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
    // Equality here means the same subscriber instance and a SubscriberMethod with the same string
    // form. Registering the same object twice is already stopped in register before it reaches
    // this method.
    Class<?> eventType = subscriberMethod.eventType;
    Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
    CopyOnWriteArrayList<Subscription> subscriptions = mSubscriptionsByEventType.get(eventType);
    if (subscriptions == null) {
      subscriptions = new CopyOnWriteArrayList<>();
      mSubscriptionsByEventType.put(eventType, subscriptions);
    } else {
      if (subscriptions.contains(newSubscription)) {
        throw new EventBusRuntimeException("Subscriber " + subscriber.getClass() + " already registered to " +
            "event " + eventType);
      }
    }

    // The type is appended once per method, so a subscriber with two methods taking the same event
    // class lists that class twice.
    List<Class<?>> subscribedEvents = mTypesBySubscriber.get(subscriber);
    if (subscribedEvents == null) {
      subscribedEvents = new ArrayList<>();
      mTypesBySubscriber.put(subscriber, subscribedEvents);
    }
    subscribedEvents.add(eventType);
    subscriptions.add(newSubscription);
  }

  /***
   * 清除以该事件类型为索引的订阅者
   */
  private void unsubscribeByEventType(Object subscriber, Class<?> eventType) {
    // The copy-on-write iterator walks a snapshot, so matches are removed through the list itself
    // rather than through the iterator. Clearing active first makes HandlerPoster skip any post
    // for this subscription that is already queued.
    List<Subscription> subscriptions = mSubscriptionsByEventType.get(eventType);
    if (subscriptions != null) {
      Iterator<Subscription> iterator = subscriptions.iterator();
      while (iterator.hasNext()) {
        Subscription subscription = iterator.next();
        if (subscription.subscriber == subscriber) {
          subscription.active = false;
          subscriptions.remove(subscription);
        }
      }
    }
  }

  /**
   * 某事件监听对象是否已注册
   */
  public synchronized boolean isRegistered(Object subscriber) {
    return mTypesBySubscriber.containsKey(subscriber);
  }

  private synchronized Class<?> findEventType(String name) {
    // Does a linear scan of the subscribed event classes, comparing fully qualified names. A type
    // whose subscriptions were all removed keeps its key, so it can still be returned here, and
    // posting then finds an empty list and only logs.
    for (Class<?> type : mSubscriptionsByEventType.keySet()) {
      if (type.getName().equals(name)) {
        return type;
      }
    }
    return null;
  }


  /**
   * Logs instead of throwing when the event's class has no non-empty subscription list. Delivery
   * is queued, so subscriber methods never run on the calling thread.
   */
  private synchronized void post(Object event) {
    if (!postSingleEventForEventType(event)) {
      Log.e(TAG, "No subscribers registered for event " + event.getClass());
    }
  }

  /***
   * 拿到对应事件的订阅者列表，通知每一个订阅者
   */
  private boolean postSingleEventForEventType(Object event) {
    CopyOnWriteArrayList<Subscription> subscriptions;
    Class<?> eventClass = event.getClass();
    boolean eventFound;
    // Only the map read needs the lock. The list fetched here is iterated as a snapshot even if
    // unregister removes entries meanwhile.
    synchronized (this) {
      subscriptions = mSubscriptionsByEventType.get(eventClass);
    }

    if (subscriptions != null && !subscriptions.isEmpty()) {
      for (Subscription subscription : subscriptions) {
        postToSubscription(subscription, event);
      }
      eventFound = true;
    } else {
      eventFound = false;
    }
    return eventFound;
  }

  /**
   * Only MAIN and BACKGROUND are handled. Any other ThreadMode constant reaches the default branch
   * and throws IllegalStateException on the posting thread.
   */
  private void postToSubscription(Subscription subscription, Object event) {
    ThreadMode threadMode = subscription.subscriberMethod.threadMode;
    switch (threadMode) {
      case MAIN:
        mMainThreadPoster.enqueue(subscription, event);
        break;
      case BACKGROUND:

        mBackgroundThreadPoster.enqueue(subscription, event);
        break;
      default:
        throw new IllegalStateException("Unknown thread mode: " + threadMode);
    }
  }


  /***
   * 利用反射执行订阅者被@OnEventOfOS修饰的方法
   */
  void invokeSubscriber(Subscription subscription, Object event) {
    // Runs on a poster's looper thread. An exception thrown by the subscriber arrives wrapped in
    // InvocationTargetException and is rethrown there as EventBusRuntimeException.
    try {
      subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
    } catch (InvocationTargetException e) {
      throw new EventBusRuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Unexpected exception", e);
    }
  }

  /**
   * Describes one annotated method: the class of its single parameter, the Method itself and the
   * thread it is delivered on.
   */
  class SubscriberMethod {
    Class<?> eventType;
    Method method;
    ThreadMode threadMode;

    SubscriberMethod(Class<?> eventType, Method method, ThreadMode threadMode) {
      this.eventType = eventType;
      this.method = method;
      this.threadMode = threadMode;
    }

    @Override
    public boolean equals(Object o) {
      // Two instances are equal when the declaring class, method name, event class and thread mode
      // all match, as built by toString. hashCode uses only the Method, whose hash depends on the
      // declaring class and name, so equal instances always hash alike.
      return o == this || o instanceof SubscriberMethod &&
          toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
      return method.hashCode();
    }

    @Override
    public String toString() {
      return method.getDeclaringClass().getName() + "." + method.getName()
          + "(" + eventType.getName() + ") in " + threadMode.name();
    }
  }

  /***
   * 订阅者实例与其订阅方法的组合
   */
  final class Subscription {
    final Object subscriber;
    final SubscriberMethod subscriberMethod;
    /**
     * Set to false by unsubscribeByEventType. It is volatile so a looper thread sees the change
     * before it invokes a post queued earlier.
     */
    volatile boolean active;

    Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
      this.subscriber = subscriber;
      this.subscriberMethod = subscriberMethod;
      this.active = true;
    }

    @Override
    public boolean equals(Object other) {
      if (other instanceof Subscription) {
        Subscription otherSubscription = (Subscription) other;
        // The subscriber is compared by identity, so two distinct objects that are equals() to
        // each other still get separate subscriptions.
        return subscriber == otherSubscription.subscriber
            && subscriberMethod.equals(otherSubscription.subscriberMethod);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      return subscriber.hashCode() + subscriberMethod.hashCode();
    }

  }

  /**
   * Drains queued posts on its looper in batches. handlerActive records whether a message is
   * pending or running, so enqueue sends at most one message until the queue has been found empty.
   */
  static final class HandlerPoster extends Handler {
    private final ConcurrentLinkedQueue<PendingPost> queue = new ConcurrentLinkedQueue<>();
    private final int maxMillisInsideHandleMessage;
    private boolean handlerActive;

    HandlerPoster(Looper looper, int maxMillisInsideHandleMessage) {
      super(looper);
      this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
    }

    void enqueue(Subscription subscription, Object event) {
      PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
      synchronized (this) {
        queue.add(pendingPost);
        if (!handlerActive) {
          handlerActive = true;
          if (!sendMessage(obtainMessage())) {
            throw new EventBusRuntimeException("Could not send handler message");
          }
        }
      }
    }

    @Override
    public void handleMessage(Message msg) {
      boolean rescheduled = false;
      try {
        // Example with the 10 ms budget: if each subscriber call takes 4 ms, the check after the
        // third call sees 12 >= 10. It then sends a new message and returns, so other looper
        // messages can run before the rest is delivered.
        long started = SystemClock.uptimeMillis();
        while (true) {
          PendingPost pendingPost = getPendingPost();
          if (pendingPost == null) {
            break;
          }
          // The event and subscription are read into locals before the PendingPost goes back to
          // the pool, where another thread may reuse it.
          Object event = pendingPost.event;
          Subscription subscription = pendingPost.subscription;
          PendingPost.releasePendingPost(pendingPost);
          if (subscription != null && subscription.active) {
            OsEventBus.getInstance().invokeSubscriber(subscription, event);
          }
          long timeInMethod = SystemClock.uptimeMillis() - started;
          if (timeInMethod >= maxMillisInsideHandleMessage) {
            if (!sendMessage(obtainMessage())) {
              throw new EventBusRuntimeException("Could not send handler message");
            }
            rescheduled = true;
            return;
          }
        }
      } finally {
        // handlerActive stays true only when a follow-up message was sent. After a normal drain,
        // or an exception from a subscriber, it becomes false, and posts still queued wait for the
        // next enqueue to send a message.
        handlerActive = rescheduled;
      }
    }

    private PendingPost getPendingPost() {
      // The unlocked poll is the fast path. The second poll runs under the same lock enqueue uses,
      // which closes the gap where a post is added just after the first poll: either it is
      // returned here, or enqueue sees handlerActive false and sends a fresh message.
      PendingPost pendingPost = queue.poll();
      if (pendingPost == null) {
        synchronized (this) {
          // Check again, this time in synchronized
          pendingPost = queue.poll();
          if (pendingPost == null) {
            handlerActive = false;
            return null;
          }
        }
      }
      return pendingPost;
    }
  }

  //维护一个PendingPost的列表
  static class PendingPost {
    /**
     * A recycle pool shared by all posters, guarded by synchronizing on the list itself.
     */
    private final static List<PendingPost> pendingPostPool = new ArrayList<PendingPost>();

    /***
     * 事件
     */
    Object event;
    /***
     * 具体订阅
     */
    Subscription subscription;
    /***
     * 下一个待执行订阅
     */
    PendingPost next;

    private PendingPost(Object event, Subscription subscription) {
      this.event = event;
      this.subscription = subscription;
    }

    /***
     * 拿到对应的PendingPost实例
     */
    static PendingPost obtainPendingPost(Subscription subscription, Object event) {
      // Reuses the last pooled instance and overwrites all three fields. A new instance is
      // allocated only when the pool is empty.
      synchronized (pendingPostPool) {
        int size = pendingPostPool.size();
        if (size > 0) {
          PendingPost pendingPost = pendingPostPool.remove(size - 1);
          pendingPost.event = event;
          pendingPost.subscription = subscription;
          pendingPost.next = null;
          return pendingPost;
        }
      }
      return new PendingPost(event, subscription);
    }

    /***
     * 清除相关引用；维护PendingPost容量的稳定
     */
    static void releasePendingPost(PendingPost pendingPost) {
      // Fields are cleared first so a pooled instance holds no event or subscriber. Once the pool
      // holds 10000 objects, further released instances are simply dropped.
      pendingPost.event = null;
      pendingPost.subscription = null;
      pendingPost.next = null;
      synchronized (pendingPostPool) {
        // Don't let the pool grow indefinitely
        if (pendingPostPool.size() < 10000) {
          pendingPostPool.add(pendingPost);
        }
      }
    }
  }
}
