# Applies the plain fixes for the checker's report: words on empty controls, art on empty images, a word child in
# empty containers. Usage: fix.py REPORT RESDIR
import re, sys, os, glob
sys.path.insert(0, os.path.dirname(__file__))
from words import word
report, res = sys.argv[1], sys.argv[2]
faults = {}
SKIP = {'root', 'bg', 'rl_root', 'layout_center', 'view_cover', 'v_cover', 'img_bg', 'lav', 'lsv',
        'rcrl', 'rcrl_1', 'rcrl_2', 'icon', 'fpv', 'settingview'}
static = report.endswith('clickable.txt')
for line in open(report, encoding='utf-8'):
    if static:
        i = line.strip().lstrip('@')
        if i.startswith('m') and i[1:2].isupper(): i = i[1:]
        i = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', i).lower() if line.startswith('@') else i
        if i and i not in SKIP: faults.setdefault(i, set()).add(('*', 'static'))
        continue
    if line.startswith('#') or ': ' not in line: continue
    rest = line.split(': ', 1)[1].split()
    cls, vid, reason = rest[0], rest[1], ' '.join(rest[2:])
    if vid == '-' or vid.startswith('#') or vid in SKIP: continue
    faults.setdefault(vid, set()).add((cls, reason))
files = glob.glob(os.path.join(res, 'layout*', '*.xml'))
TEXTY = re.compile(r'(TextView|Button)$')
IMAGY = re.compile(r'(ImageView|LottieAnimationView)$')
CONTAINER = re.compile(r'(Layout|LinearLayout|RelativeLayout|FrameLayout|ConstraintLayout|CardView|ViewGroup)$')
changed = {}
stats = {}
for f in files:
    src = open(f, encoding='utf-8').read()
    out = src
    for vid, kinds in faults.items():
        pat = re.compile(r'<([\w.]+)((?:(?!/?>)[^>])*?android:id="@\+?id/' + re.escape(vid) + r'"[^>]*?)(/?)>', re.S)
        def rep(m):
            tag, attrs, selfclose = m.group(1), m.group(2), m.group(3)
            short = tag.split('.')[-1]
            if not static and not any(c.replace('AppCompat', '') == short for c, _ in kinds):
                return m.group(0)
            w = word(vid)
            if short == 'View' and selfclose and w:
                stats['view'] = stats.get('view', 0) + 1
                return '<TextView%s android:gravity="center" android:text="%s" />' % (attrs.rstrip(), w)
            if TEXTY.search(short) and 'EditText' not in short and 'android:text=' not in attrs and w:
                stats['text'] = stats.get('text', 0) + 1
                return '<%s%s android:text="%s"%s>' % (tag, attrs.rstrip(), w, ' /' if selfclose else '')
            if IMAGY.search(short) and 'android:src=' not in attrs and 'app:srcCompat' not in attrs:
                stats['img'] = stats.get('img', 0) + 1
                return '<%s%s android:src="@drawable/gate2_icon"%s>' % (tag, attrs.rstrip(), ' /' if selfclose else '')
            if CONTAINER.search(short) and selfclose and w:
                stats['box'] = stats.get('box', 0) + 1
                return ('<%s%s>\n        <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" '
                        'android:minHeight="48dp" android:gravity="center" android:text="%s" /></%s>') % (tag, attrs.rstrip(), w, tag)
            return m.group(0)
        out = pat.sub(rep, out)
    if out != src:
        open(f, 'w', encoding='utf-8').write(out)
        changed[f] = 1
print(len(changed), 'files', stats)
